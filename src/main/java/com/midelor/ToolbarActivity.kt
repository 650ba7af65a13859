/*
 * A base activity for screens with a toolbar that draw edge to edge. After creation it looks up
 * the toolbar and an optional container, installs the toolbar as the up-enabled action bar, and
 * picks black or white title and icon colours by contrast against the background. It then sets an
 * insets listener on the decor view. Subclasses register views in the four lists before that
 * listener runs. applyInsets moves the status bar and cutout inset onto registered top views and
 * the navigation bar inset onto registered bottom views. The root view is padded only by the
 * insets that no registered view took.
 */
package com.midelor

import analytics.AnalyticsHelper
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import collator.CalendarGridAdapter
import collator.PolygonShapePath
import com.model.s10.launcher.R
import event.AppUtils
import app.launcher.ui.ClickRouter

/**
 * Some utils for adding a toolbar to an Activity
 */
abstract class ToolbarActivity : AppCompatActivity() {
    /**
     * Each view here needs MarginLayoutParams, or the cast in applyInsets throws
     * ClassCastException.
     */
    val topMarginViews: ArrayList<View> = ArrayList()
    /**
     * Iterated like a collection. Its margins map holds each view's base bottom margin, with a
     * missing entry counting as 0, and the navigation bar inset is added to that base. Repeated
     * insets passes therefore set the same margin rather than piling up.
     */
    val bottomMarginViews = PolygonShapePath()
    val topPaddingViews: ArrayList<View> = ArrayList()
    val bottomPaddingViews: ArrayList<View> = ArrayList()
    /**
     * Stays null before onPostCreate, and also afterwards if the layout has no R.id.toolbar.
     */
    var mToolbar: Toolbar? = null
        private set
    private var toolbarContainer: View? = null

    open fun setToolbarContainer(toolbarContainer: View?) {
        this.toolbarContainer = toolbarContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Translucent navigation is requested only when translucency is above zero and the system
        // bars can be tinted.
        if (AnalyticsHelper.getBarTranslucency() > 0) {
            if (AppUtils.canTintSystemBars) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Applies an empty edit to the default preferences
        sharedPrefs.edit {}
    }

    /**
     * The views are looked up before the insets listener is set, so the container is already
     * registered for the first insets pass.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mToolbar = findViewById(R.id.toolbar)
        setToolbarContainer(findViewById(R.id.toolbar_container))
        // This reads the field, not the argument, so an override of setToolbarContainer that skips
        // the super call leaves the container unregistered and unpadded.
        if (toolbarContainer != null) {
            topPaddingViews.add(toolbarContainer!!)
        }
        val toolbar = mToolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
            }
            toolbar.setNavigationOnClickListener(ClickRouter(this, 10))

            if (AppUtils.canTintSystemBars) {
                val previewToolbar = mToolbar
                if (previewToolbar != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // The window background is used unless the toolbar colour is nearly opaque
                    // (alpha above 250). With the default TRANSPARENT (alpha 0), the window
                    // background decides the text colour. Alpha is then forced to 255 so the
                    // contrast is measured against an opaque colour. Example: on white, black
                    // scores 21:1 against white's 1:1, so black is chosen.
                    var bg = updateThemeColor()
                    val colorBackground = getToolbarBackgroundColor()

                    if (Color.alpha(colorBackground) > 250) {
                        bg = colorBackground
                    }
                    bg = ColorUtils.setAlphaComponent(bg, 255)
                    val contrastBlack = ColorUtils.calculateContrast(Color.BLACK, bg)
                    val contrastWhite = ColorUtils.calculateContrast(Color.WHITE, bg)

                    setTitleIconColor(if (contrastBlack > contrastWhite) Color.BLACK else Color.WHITE)
                    // The toolbar and container get the raw colour, so by default they stay
                    // transparent even though the text colour was chosen from the window
                    // background.
                    previewToolbar.setBackgroundColor(colorBackground)

                    toolbarContainer?.setBackgroundColor(colorBackground)
                }
            }
        }
        setupWindowInsets(window.decorView, true) // include_nav_bar_insets
    }

    open fun getToolbarBackgroundColor(): Int {
        return Color.TRANSPARENT
    }

    open fun updateThemeColor(): Int {
        return ResourcesCompat.getColor(resources, R.color.windowBackground, theme)
    }

    open fun setTitleIconColor(color: Int) {
        mToolbar?.setTitleTextColor(color)
        mToolbar?.navigationIcon?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        // White system bar icons are requested only when the title colour is exactly white,
        // otherwise dark icons.
        if (color == Color.WHITE) AppUtils.setWhiteSystemBarIcons(this, true)
        else AppUtils.setWhiteSystemBarIcons(this, false)
    }

    open fun setupWindowInsets(view: View?, includeNavBar: Boolean) {
        if (view != null) {
            ViewCompat.setOnApplyWindowInsetsListener(
                view, CalendarGridAdapter(
                    includeNavBar, this
                )
            )
        }
    }

    companion object {
        @JvmField
        val NO_FLAGS: Int = 0

        /**
         * The top inset is the larger of the status bar and cutout insets, for example max(63, 80)
         * = 80. The bottom inset always comes from the navigation bar.
         */
        @JvmStatic
        fun applyInsets(
            includeNavBar: Boolean,
            activity: ToolbarActivity,
            view: View,
            insets: WindowInsetsCompat,
        ) {
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())

            // Include navigation bar insets in the padding of the main view
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // includeNavBar affects only the root's own bottom padding, because the registered
            // bottom views below always receive the navigation bar inset.
            val bottom = if (includeNavBar) navigationBarInsets.bottom else 0
            var top = maxOf(statusBarInsets.top, cutoutInsets.top)

            // Include the insets in the top & bottom margin
            if (activity.topMarginViews.isNotEmpty()) {
                for (topMarginView in activity.topMarginViews) {
                    val lp = topMarginView.layoutParams as ViewGroup.MarginLayoutParams

                    val systemTop = maxOf(statusBarInsets.top, cutoutInsets.top)
                    // A margin is only raised to the inset, never lowered, so a larger layout
                    // margin is kept.
                    lp.topMargin = maxOf(systemTop, lp.topMargin)
                }
                // Once a registered view takes the top inset, the root gets no top padding, so the
                // inset is not applied twice.
                top = 0
            }

            val topPaddingViews = activity.topPaddingViews
            if (topPaddingViews.isNotEmpty()) {
                for (topPaddingView in topPaddingViews) {
                    topPaddingView.setPadding(
                        topPaddingView.paddingLeft,
                        maxOf(statusBarInsets.top, cutoutInsets.top),
                        topPaddingView.paddingRight,
                        topPaddingView.paddingBottom
                    )
                }
                top = 0
            }

            var paddingBottom = bottom
            val bottomMarginViews = activity.bottomMarginViews
            if (!bottomMarginViews.isEmpty()) {
                for (bottomMarginView in bottomMarginViews) {
                    val lp = bottomMarginView.layoutParams as ViewGroup.MarginLayoutParams
                    lp.bottomMargin = (bottomMarginViews.margins[bottomMarginView] ?: 0) + navigationBarInsets.bottom
                }
                // As at the top, registered bottom views take the inset and the root's bottom
                // padding drops to 0.
                paddingBottom = 0
            }

            val bottomPaddingViews = activity.bottomPaddingViews
            if (bottomPaddingViews.isNotEmpty()) {
                for (ignored in bottomPaddingViews) {
                    for (bottomPaddingView in bottomPaddingViews) {
                        bottomPaddingView.setPadding(
                            bottomPaddingView.paddingLeft,
                            bottomPaddingView.paddingTop,
                            bottomPaddingView.paddingRight,
                            navigationBarInsets.bottom
                        )
                    }
                }
                paddingBottom = 0
            }

            // The left and right navigation bar insets always go on the root, for instance when
            // the navigation bar sits at the side in landscape.
            view.setPadding(
                navigationBarInsets.left,
                top,
                navigationBarInsets.right,
                paddingBottom
            )
        }
    }

    /** The toolbar's navigation (up) button, which ClickRouter kind 10 forwards: it goes back as the back key does. */
    open fun navigationOnClick() {
        onBackPressedDispatcher.onBackPressed()
    }
}
