/*
 * Detects a long press on a ShortcutStyleWidgetView by posting a b_2 with the system long-press
 * timeout, withdrawing it on up, cancel or a move beyond the slop, and firing at once for a stylus
 * with its secondary button held. The same class also serves as the ResultCallback for applying a
 * network wallpaper or an icon pack item. Each constructor sets kind and fills the four other
 * fields with different types, so onTouchEvent and performLongPress work only for kind 2,
 * onSuccess only for kind 1, and onError splits kind 0 from the rest.
 */
package app.task

import adapter.ListAdapterHolder
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.window.area.b_2
import callback.ResultCallback
import com.android.wallpaper.model.NetworkWallpaperInfo
import com.dalnorio.lib.base.ShortcutStyleWidgetView
import event.AppUtils
import iconpack.IconPackItem
import iconpack.IconPackOptions
import update.ItemRefreshTask

/**
 * Detects long presses on a widget view. Also serves as the result callback when a network
 * wallpaper or an icon pack item is applied; the fields are shared between these uses.
 */
class LongPressHandler : ResultCallback {
    /**
     * Set to 0 for the wallpaper callback, 1 for the icon pack callback and 2 for touch detection;
     * it decides how the shared fields are cast.
     */
    @JvmField
    val kind: Int

    /**
     * In touch mode this is the b_2 posted to the view, or null when nothing is pending; otherwise
     * it holds the PrefsCache or IconPackOptions.
     */
    @JvmField
    var pendingPress: Any? = null

    @JvmField
    val view: Any

    /**
     * In touch mode this is the scaled slop in pixels that a move may stray outside the view;
     * otherwise it is the list position.
     */
    @JvmField
    val touchSlop: Int

    @JvmField
    val listener: Any

    constructor(view: ShortcutStyleWidgetView, listener: ShortcutStyleWidgetView) {
        kind = 2
        this.view = view
        this.listener = listener
        touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    }

    constructor(prefsCache: PrefsCache, wallpaper: NetworkWallpaperInfo, position: Int, callback: WallpaperListener) {
        kind = 0
        pendingPress = prefsCache
        view = wallpaper
        touchSlop = position
        listener = callback
    }

    constructor(options: IconPackOptions, item: IconPackItem, adapter: ListAdapterHolder, position: Int) {
        kind = 1
        pendingPress = options
        view = item
        listener = adapter
        touchSlop = position
    }

    fun onTouchEvent(ev: MotionEvent) {
        val widget = view as ShortcutStyleWidgetView
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                (pendingPress as b_2?)?.run {
                    widget.removeCallbacks(this)
                    pendingPress = null
                }
                if (pendingPress as b_2? == null) {
                    pendingPress = b_2(this, 27)
                }
                widget.postDelayed(pendingPress as b_2, ViewConfiguration.getLongPressTimeout().toLong())
                // A stylus with its secondary button held fires the long press immediately,
                // without waiting for the timeout.
                if (AppUtils.stylusButtonSupported && ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS
                    && ev.isButtonPressed(MotionEvent.BUTTON_SECONDARY)) {
                    performLongPress()
                }
            }
            MotionEvent.ACTION_UP -> {
                (pendingPress as b_2?)?.run {
                    widget.removeCallbacks(this)
                    pendingPress = null
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                val slop = touchSlop.toFloat()
                val negativeSlop = -slop
                // The bounds grow by the slop on each side: with slop 8 and a 100 by 50 view, x in
                // [-8, 108) and y in [-8, 58) count as inside.
                if (x >= negativeSlop && y >= negativeSlop && x < widget.width + slop && y < widget.height + slop) {
                    // Requiring a pending press stops a held stylus button from firing again on
                    // every move once performLongPress has cleared it.
                    if (pendingPress as b_2? != null && AppUtils.stylusButtonSupported
                        && ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS
                        && ev.isButtonPressed(MotionEvent.BUTTON_SECONDARY)) {
                        performLongPress()
                    }
                } else {
                    (pendingPress as b_2?)?.run {
                        widget.removeCallbacks(this)
                        pendingPress = null
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                (pendingPress as b_2?)?.run {
                    widget.removeCallbacks(this)
                    pendingPress = null
                }
            }
        }
    }

    fun performLongPress() {
        val widget = view as ShortcutStyleWidgetView
        // Nothing happens unless the view is attached and its window has focus, and in that case
        // the pending press stays posted.
        if (widget.parent != null && widget.hasWindowFocus()) {
            widget.isPressed
            if ((listener as ShortcutStyleWidgetView).onLongClick(widget)) {
                widget.isPressed = false
            }
            (pendingPress as b_2?)?.run {
                widget.removeCallbacks(this)
                pendingPress = null
            }
        }
    }

    /**
     * Kind 0 hands the error to the WallpaperListener; the icon pack and touch kinds only log it.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                (listener as WallpaperListener).onError(e)
                return
            }
            else -> {
                Log.e("IconPackSectionCtrl", "Error applying IconPack", e)
                return
            }
        }
    }

    /**
     * Posts an ItemRefreshTask on the options' handler with the adapter, a one-item list of the
     * applied item and the list position kept in touchSlop.
     */
    override fun onSuccess() {
        val list = ArrayList<IconPackItem>()
        list.add(view as IconPackItem)
        (pendingPress as IconPackOptions).handler.post(
            ItemRefreshTask(this, listener as ListAdapterHolder, list, view as IconPackItem, touchSlop)
        )
    }
}
