/*
 * Provides a base launcher widget host view that inflates a layout holding a title label and a
 * widget container. The label is a BubbleTextView bound to a placeholder shortcut that launches
 * LauncherSetting. onMeasure gives the title one cell row at the bottom and the container the
 * remaining height. The constructor takes the icon cache and, for ComposeWidgetView, its widget
 * colour pair, then calls the overridable init(). setAppWidget records the id and the stored type,
 * and updateType, updateData, updateColorMode and updateIconColor serve as hooks. When a blur
 * drawable is present, layout and attach/detach keep its offsets and its widget link current.
 */
package com.model.s.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.blur.BlurDrawable
import colors.ColorOptionPair
import app.config.ColorPairUtil
import com.model.s.launcher.BubbleTextView
import com.model.s.launcher.CellLayout
import com.model.s.launcher.IconCache
import com.model.s.launcher.Launcher
import com.model.s.launcher.LauncherAppState
import com.model.s.launcher.LauncherKKWidgetHostView
import com.model.s.launcher.LauncherSetting
import com.model.s.launcher.LauncherSettings
import com.model.s.launcher.ShortcutAndWidgetContainer
import com.model.s.launcher.ShortcutInfo
import com.model.s.launcher.Utilities
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.widget.ComposeWidgetView
import com.model.s10.launcher.R
import helper.SettingsHelper
import util.CollectionUtils
import widgetconfig.ComposeConfigHolder

open class OSBasicWidget : LauncherKKWidgetHostView {
    /**
     * Set by setAppWidget and used there as the suffix of the colour preference key.
     */
    @JvmField
    var widgetId = 0
    /**
     * Holds the last value passed to updateType; it is null until then.
     */
    @JvmField
    var widgetType: String? = null

    @JvmField
    protected var mWidgetContainer: OSWidgetContainer? = null
    /**
     * While this is null, updatePosition, onLayout and the attach and detach hooks skip all blur
     * work.
     */
    @JvmField
    protected var mBlurDrawable: BlurDrawable? = null
    @JvmField
    protected var mDark = false
    /**
     * Set only when the constructing context is a Launcher; while it is null, onLayout and
     * updatePosition leave the blur offsets unchanged.
     */
    @JvmField
    protected var mLauncher: Launcher? = null
    @JvmField
    protected val mIconCache: IconCache
    protected lateinit var mWidgetTitleView: BubbleTextView

    /**
     * Filled at construction only when isColorFilterable() is true, or later by refreshColorPair;
     * getColorByRole falls back to its default while it is null or empty.
     */
    @JvmField
    protected var mColorPair: ColorOptionPair? = null

    /**
     * Fallback spans for onMeasure: when either span is 0 or less, 2 columns by 4 rows are used,
     * and a CellLayout.LayoutParams found up the tree overrides both.
     */
    @JvmField
    var mCellHSpan = 0

    @JvmField
    var mCellVSpan = 0

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if (context is Launcher) {
            mLauncher = context
        }
        mIconCache = LauncherAppState.getInstance(context).iconCache
        // In the base class only ComposeWidgetView instances take the icon cache's widget colour
        // pair.
        if (isColorFilterable()) {
            mColorPair = mIconCache.widgetAdapterColors
            mColorPair!!.colors.size
            mColorPair!!.roles.size
        }
        // init() runs last, after mIconCache and mColorPair are set, so an override can use them.
        init()
    }

    /**
     * Open, so a subclass can supply its own label text; init reads it for the placeholder
     * shortcut.
     */
    open val title: String
        get() = "Basic Widget"

    /**
     * 初始化小部件
     */
    open fun init() {
        // The layout is inflated into this view, so its first child must be the BubbleTextView
        // that getChildAt(0) casts to.
        LayoutInflater.from(getContext()).inflate(R.layout.os_widget_layout, this)
        mWidgetTitleView = getChildAt(0) as BubbleTextView
        mWidgetTitleView.visibility = VISIBLE
        mWidgetContainer = findViewById(R.id.widget_container)
        val widgetInfo = ShortcutInfo()
        widgetInfo.title = title
        if (Utilities.sIconTextureWidth > 0) {
            // This blank bitmap gives the label an icon slot; onMeasure later reads the width of
            // the title icon's bounds as the container padding.
            widgetInfo.mIcon = Bitmap.createBitmap(Utilities.sIconTextureWidth, Utilities.sIconTextureHeight, Bitmap.Config.ARGB_4444)
        } else {
            // 如果变量都为初始化，我们先给一个defaul值
            widgetInfo.mIcon = Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_4444)
        }
        // The placeholder shortcut launches LauncherSetting through a MAIN/LAUNCHER intent and is
        // marked as belonging to the desktop container.
        widgetInfo.intent = Intent(Intent.ACTION_MAIN)
        widgetInfo.intent.addCategory(Intent.CATEGORY_LAUNCHER)
        widgetInfo.intent.setComponent(ComponentName(context, LauncherSetting::class.java.name))
        widgetInfo.container = LauncherSettings.Favorites.CONTAINER_DESKTOP.toLong()
        // The ShortcutInfo is stored as the label's tag before applyFromShortcutInfo binds the
        // title and icon from it.
        mWidgetTitleView.tag = widgetInfo
        mWidgetTitleView.applyFromShortcutInfo(widgetInfo, null, 1)
        updateLableColor(context)
    }

    /**
     * True when the theme utility reports an icon-colour-adapter theme or when the cache has any
     * colour schemes.
     */
    val isIconColorAdapter: Boolean
        get() {
            if (mIconCache != null) {
                if (null != mIconCache.getThemeUtil() && mIconCache.getThemeUtil().isIconColorAdapterTheme) {
                    return true
                }
                if (CollectionUtils.isNotEmpty(mIconCache.colorSchemes)) {
                    return true
                }
            }
            return false
        }

    open fun setAppWidget(widgetId: Int) {
        // The id is stored before updateType runs, so an override can already read widgetId.
        this.widgetId = widgetId
        val parent = getParent() as ViewGroup?
        parent?.setPadding(0, 0, 0, 0)
        updateType(SettingsHelper.getWidgetType(context, widgetId))
        val context = getContext()
        // Picks the colour option list whose first entry equals this widget's stored colour (key
        // "pref_widget_color" plus the id, default 0); with no match, colorOptions[1] is kept.
        val preferences = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
        val color = preferences.getInt("pref_widget_color" + widgetId, 0)
        var colors = ComposeConfigHolder.colorOptions[1]
        for (colorList in ComposeConfigHolder.colorOptions) {
            val origin = colorList[0]
            if (origin != null && origin == color) {
                colors = colorList
                break
            }
        }
        colors.size
    }

    /**
     * The base version only records the type; an override can redraw for it.
     */
    open fun updateType(type: String?) {
        widgetType = type
    }

    open fun updateData() {}

    /**
     * Sets the blur's horizontal offset from the container's position in the launcher's drag
     * layer, and only when a blur drawable, a ShortcutAndWidgetContainer parent, a container view
     * and a launcher are all present.
     */
    fun updatePosition() {
        if (mBlurDrawable == null) {
            return
        }
        val vg = parent
        if (vg !is ShortcutAndWidgetContainer) {
            return
        }
        val container = mWidgetContainer
        if (container == null) {
            return
        }
        val launcher = mLauncher
        if (launcher != null) {
            val offset = IntArray(2)
            val dragLayer = launcher.dragLayer
            // offset receives x and y relative to the drag layer; only x is used here, while
            // onLayout also passes y to setOffsetY.
            Utilities.getDescendantCoordRelativeToParent(container, dragLayer, offset, false)
            mBlurDrawable!!.shadowOffset = offset[0].toFloat()
            mBlurDrawable!!.invalidateSelf()
        }
    }

    /**
     * 更新颜色模式
     */
    open fun updateColorMode() {
        mDark = SettingData.getNightModeEnable(mLauncher)
    }

    /**
     * Returns the role's colour from the pair, or defaultColor when the pair is null or has no
     * colours, or when ColorPairUtil throws (the error is logged).
     */
    fun getColorByRole(defaultColor: Int, role: String?): Int {
        if (mColorPair != null && !mColorPair!!.colors.isEmpty()) {
            try {
                return ColorPairUtil.getColor(mColorPair, role, defaultColor)
            } catch (e: Exception) {
                Log.e("OSBasicWidget", "getColorByRole error: " + e.message)
                return defaultColor
            }
        }
        return defaultColor
    }

    /**
     * 是否可以应用颜色适配
     */
    open fun isColorFilterable(): Boolean {
        return this is ComposeWidgetView
    }

    fun updateLableColor(context: Context?) {
        // The label is hidden when desktop labels are off or the icon scale is 1.3 or more; at
        // scale 1.25 it stays and takes the chosen colour and shadow setting.
        if (SettingData.getDesktopHideIconLabel(context) || SettingData.getDesktopIconScale(context) >= 1.3f) {
            mWidgetTitleView!!.setTextVisibility(false)
        } else {
            mWidgetTitleView!!.setTextColor(SettingData.getDesktopIconLabelColor(context))
            mWidgetTitleView!!.setShadowsEnabled(SettingData.getDesktopEnableFontShadows(context))
        }
    }

    /**
     * 重新获取小部件适配颜色
     */
    fun refreshColorPair(mIconCache: IconCache) {
        // The parameter shadows the field, so the pair comes from the cache passed in, not from
        // the one captured at construction.
        mColorPair = mIconCache.widgetAdapterColors
        mColorPair!!.colors.size
        mColorPair!!.roles.size
    }

    open fun updateIconColor() {}

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Night mode is read again on every attach, and the blur drawable is attached and linked
        // back to this widget.
        updateColorMode()
        val bd = mBlurDrawable
        if (bd != null) {
            bd.attach()
            bd.widget = this
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val bd = mBlurDrawable
        if (bd != null) {
            // Detaching undoes onAttachedToWindow: the drawable leaves its blur manager's
            // listeners and loses its widget link.
            bd.blurManager.listeners.remove(bd)
            bd.widget = null
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // After each layout, the blur takes the container's drag-layer x as its shadow offset and
        // y through setOffsetY.
        if (mWidgetContainer != null && mBlurDrawable != null && mLauncher != null) {
            val dragLayer = mLauncher!!.dragLayer
            val offset = IntArray(2)
            Utilities.getDescendantCoordRelativeToParent(mWidgetContainer, dragLayer, offset, false)
            mBlurDrawable!!.shadowOffset = offset[0].toFloat()
            mBlurDrawable!!.invalidateSelf()
            mBlurDrawable!!.setOffsetY(offset[1].toFloat())
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mw = MeasureSpec.getSize(widthMeasureSpec)
        var mh = MeasureSpec.getSize(heightMeasureSpec)
        val app = LauncherAppState.INSTANCE.noCreate
        val dp = app.dynamicGrid.deviceProfile
        val idp = app.dynamicGrid.deviceProfile
        // A zero height falls back to two cell heights.
        if (mh == 0) {
            mh = 2 * dp.cellHeightPx
        }
        setMeasuredDimension(mw, mh)
        // The title height is the measured height capped at one cell, e.g. mh 600 with
        // cellHeightPx 200 gives 200.
        val titleHeightOld = measuredHeight.coerceAtMost(dp.cellHeightPx)
        val wlp = mWidgetTitleView!!.layoutParams as FrameLayout.LayoutParams
        var cellHSpan = mCellHSpan
        var cellVSpan = mCellVSpan
        if (cellHSpan <= 0 || cellVSpan <= 0) {
            cellVSpan = 4
            cellHSpan = 2
        }
        // 向上查找 CellLayout 的布局参数以获取所占格数
        var maxRecurse = 6
        var vlp: ViewGroup.LayoutParams? = getLayoutParams()
        var pv: View = this
        // Walks up at most six levels for a CellLayout.LayoutParams and stops early at a null
        // parent; the spans found replace the defaults.
        while (maxRecurse-- > 0 && vlp !is CellLayout.LayoutParams) {
            pv = pv.getParent() as ViewGroup? ?: break
            vlp = pv.layoutParams
        }
        if (vlp is CellLayout.LayoutParams) {
            cellVSpan = vlp.cellVSpan
            cellHSpan = vlp.cellHSpan
        }
        wlp.width = mw
        // The title gets one row's share of the height, e.g. mh 600 over cellVSpan 3 gives 200.
        wlp.height = mh / cellVSpan
        val singeHeight = wlp.height
        wlp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        val extraHeight = singeHeight - titleHeightOld
        // Centres the capped title height within that row: a row of 200 with a title of 150 gives
        // paddingTop 25, and a negative gap clamps to 0.
        val paddingTop = (extraHeight / 2).coerceAtLeast(0)
        // Side padding is half the device profile's edge margin, e.g. 16 px gives 8.
        val paddingHorizontal = (idp.edgeMarginPx / 2f).toInt()
        // The top margin pushes the title into the bottom row, less this view's top padding: e.g.
        // 600 - 200 - 0 = 400.
        wlp.topMargin = (mh - wlp.height).coerceAtLeast(0) - getPaddingTop()
        mWidgetTitleView!!.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, 0)
        mWidgetTitleView!!.resetCompoundPaddingTop()
        mWidgetTitleView!!.measure(
            MeasureSpec.makeMeasureSpec(
                wlp.width,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(
                wlp.height, MeasureSpec.EXACTLY
            )
        )
        // Without a container, only the title is measured.
        if (mWidgetContainer == null) {
            return
        }
        val wc = mWidgetContainer!!.layoutParams as FrameLayout.LayoutParams
        val containerPadding = mWidgetTitleView!!.getIcon().getBounds().width()
        // Container height is mh minus the title row plus the icon width, e.g. 600 - (200 - 48) =
        // 448.
        wc.height = mh - (wlp.height - containerPadding)
        val baseW = wlp.width / cellHSpan
        // Width removes 90% of one column less the padding: wlp.width 400 over cellHSpan 2 gives
        // baseW 200, and with padding 48 the width is 400 - 152 * 0.9 = 263.2, truncated to 263.
        wc.width = (mw - (baseW - containerPadding) * .9f).toInt()
        wc.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // The container starts at the title's top padding, less this view's own top padding.
        wc.topMargin = paddingTop - getPaddingTop()
        mWidgetContainer!!.measure(
            MeasureSpec.makeMeasureSpec(
                wc.width,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(
                wc.height, MeasureSpec.EXACTLY
            )
        )
    }
}
