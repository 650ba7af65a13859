/*
 * Attaches to the theme app bar in a CoordinatorLayout and uses the start of a nested scroll only
 * as a hook. On the first suitable start it records the app bar's measured size and divider view,
 * then installs a RecyclerScrollHolder on the scrolling CustomRecyclerView. A weak reference to
 * that holder lets a later start restore the previous list's original listener before it moves to
 * a new list.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.model.s10.launcher.R
import app.iconpack.BitmapEffectUtils
import feed.RecyclerScrollHolder
import java.lang.ref.WeakReference

@RequiresApi(Build.VERSION_CODES.M)
class WallpaperDetailHeadBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Stays 0 until the first captured start. Once it is above 0, every later onStartNestedScroll
     * returns early, so capture and listener swap happen once per behavior instance unless the
     * measured height was 0.
     */
    var appBarHeight = 0 // app bar height
    var dividerLayoutParams: ViewGroup.LayoutParams? = null
    var dividerView: View? = null // divider view of the head
    var appBarWidth = 0 // app bar width

    /**
     * Being weak, this reference does not keep a detached list's holder alive.
     */
    var scrollListenerRef: WeakReference<RecyclerScrollHolder>? = null
    val marginPx: Float
    val scrollHeightPx: Float

    init {
        marginPx = context.resources.getDimension(R.dimen.common_margin)
        scrollHeightPx = context.resources.getDimension(R.dimen.standard_scroll_height)
        context.resources.getDimensionPixelOffset(R.dimen.common_margin)
        context.resources.getDimensionPixelOffset(R.dimen.standard_scroll_height)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        val appBarLayout = child as ThemeAppBarLayout
        val isScrollable = nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0
        // Skips when a vertical scroll's target leaves no more room above it than the app bar's
        // height, or when values were already captured.
        if (isScrollable && coordinatorLayout.height - directTargetChild.height <= appBarLayout.height
            || appBarHeight > 0
        ) {
            return false
        }
        appBarHeight = appBarLayout.measuredHeight
        dividerView = appBarLayout.findViewById(R.id.divider_line)
        dividerLayoutParams = dividerView?.layoutParams
        appBarWidth = appBarLayout.measuredWidth
        if (target is CustomRecyclerView) {
            // nested scrolling is active, and the target is a recycler view
            if (scrollListenerRef?.get() != null) {
                val previousHolder = scrollListenerRef?.get()
                if (previousHolder?.recyclerView == target) {
                    // the listener is already attached to this target
                    return false
                }
                if (previousHolder?.originalListener != null) {
                    // restore the original listener of the previous target
                    previousHolder.recyclerView?.setOnScrollListener(previousHolder.originalListener!!)
                }
            }
            if (BitmapEffectUtils.HEAD_SCROLL_ENABLED) {
                val scrollListener = RecyclerScrollHolder(this, target)
                target.setOnScrollListener(scrollListener)
                scrollListenerRef = WeakReference(scrollListener)
            }
        }
        // Always false: this behavior never takes part in the nested scroll itself.
        return false
    }
}
