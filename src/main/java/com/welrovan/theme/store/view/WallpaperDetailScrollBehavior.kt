/*
 * Moves a RecyclerView child vertically through translationY, between 0 and minus
 * getCollapsedHeight(), before the inner list may scroll. Nested pre-scrolls drag the child while
 * the inner staggered list sits at its top, and pre-flings are swallowed until the child is fully
 * pulled up. A gesture that stops part-way is settled to one end by an OverScroller and a posted
 * TaskRunnable. scrollState, read at each ACTION_DOWN, picks the end and toggles the ViewPager2's
 * swipe input. viewPagerWeak must be set before the first touch.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.model.s10.launcher.R
import app.iconpack.BitmapEffectUtils
import mirevel.TaskRunnable
import java.lang.ref.WeakReference

class WallpaperDetailScrollBehavior(private val context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * The only non-zero state, meaning the child is at or beyond minus getCollapsedHeight(); every
     * other position counts as state 0.
     */
    val expandedState = 2
    lateinit var viewPagerWeak: WeakReference<ViewPager2>
    val scroller: OverScroller
    /**
     * At most one settle runnable is kept. It is removed before a new one is made and on each
     * ACTION_DOWN, so a fresh touch stops a pending settle.
     */
    var settleRunnable: TaskRunnable? = null
    var scrollState = 0

    init {
        if (BitmapEffectUtils.PATH_INTERPOLATOR_SUPPORTED) {
            val interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
            scroller = OverScroller(context, interpolator)
        } else {
            scroller = OverScroller(context)
        }
    }

    /**
     * In the pager activity the result is preview height plus header top padding minus the app
     * bar's current height plus 224 pixels (4 + 55 * 4), e.g. 600 + 40 - 160 + 224 = 704. Any
     * other context uses the preview height plus 6 dp.
     */
    fun getCollapsedHeight(): Int {
        if (context is WallpaperDetailPagerActivity) {
            val previewHeight = context.resources.getDimension(R.dimen.wp_detail_preview_item_height)
            return ( previewHeight + context.binding.headerRecyclerView.paddingTop -
                    context.binding.appBarLayout.height + 4 + 55 * 4 ).toInt()
        }
        val previewHeight = context.resources.getDimension(R.dimen.wp_detail_preview_item_height).toInt()
        return previewHeight + BitmapEffectUtils.dpToPx(context, 6f)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        val recyclerView = child as RecyclerView
        var shouldIntercept = true
        // While a settle animation is still running every touch is intercepted, so the list cannot
        // be grabbed mid-settle.
        if (scroller.isFinished) {
            val action = ev.action
            if (action == MotionEvent.ACTION_DOWN) {
                scrollState = getStateOnInterceptTouchEvent(recyclerView)
                // The pager can be swiped only when the child was not fully pulled up at the
                // moment the finger went down.
                viewPagerWeak.get()?.isUserInputEnabled = scrollState == 0
                if (settleRunnable != null) {
                    recyclerView.removeCallbacks(settleRunnable)
                    settleRunnable = null
                }
            }
            shouldIntercept = super.onInterceptTouchEvent(parent, recyclerView, ev)
        }
        return shouldIntercept
    }

    private fun getStateOnInterceptTouchEvent(view: RecyclerView): Int {
        return if (view.translationY <= -getCollapsedHeight()) {
            expandedState
        } else if (view.translationY >= 0) {
            0//COLLAPSED_STATE
        } else {
            0//COLLAPSED_STATE
        }
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val view = child as RecyclerView
        // The list gets the fling only when the child is fully pulled up and no settle is running;
        // otherwise returning true consumes it.
        return if (!(view.translationY > -getCollapsedHeight()) && scroller.isFinished) {
            super.onNestedPreFling(coordinatorLayout, view, target, velocityX, velocityY)
        } else {
            true
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val shouldScroll: Boolean
        val view = child as RecyclerView
        if (target is RecyclerView) {
            val layoutManager = target.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                val firstVisibleItem = layoutManager.getChildAt(0)
                val firstVisibleItemPosition = if (layoutManager.childCount > 0 && firstVisibleItem != null) {
                    layoutManager.getPosition(firstVisibleItem)
                } else {
                    0
                }
                // getChildAt(0) is taken as the first shown item. The child moves only while that
                // item is adapter position 0 with its top flush against the list's top padding, or
                // when there are no children.
                val topRowIsHidden = firstVisibleItemPosition != 0 || firstVisibleItem != null && firstVisibleItem.top != target.paddingTop
                if (!topRowIsHidden) {
                    // Three cases move the child: it is between the ends; it rests at 0 and the
                    // finger pushes up (dy > 0); or it is fully pulled up and the finger pulls
                    // down (dy < 0).
                    shouldScroll = (view.translationY < 0f && view.translationY > -getCollapsedHeight()
                            || view.translationY == 0f && dy > 0) || view.translationY <= -getCollapsedHeight() && dy < 0
                    if (shouldScroll) {
                        var newTranslationY = view.translationY - dy
                        newTranslationY = if (newTranslationY <= 0f) newTranslationY else 0f// ensure not positive
                        // Clamped into [-collapsed height, 0]. E.g. with a height of 704, a child
                        // at -690 and dy 30 ends at -704, yet the whole dy is still reported as
                        // consumed.
                        newTranslationY = maxOf(newTranslationY, (-getCollapsedHeight()).toFloat())
                        view.translationY = newTranslationY
                        consumed[1] = dy
                    }
                }
            }
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        val isScrollable = nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0
        val refChild = child as RecyclerView
        return isScrollable
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        val view = child as RecyclerView
        // Only a child left between the two ends is settled; at 0 or when fully pulled up nothing
        // is animated and super is not called.
        if (view.translationY != 0f && view.translationY > -getCollapsedHeight()) {
            if (settleRunnable != null) {
                child.removeCallbacks( settleRunnable )
                settleRunnable = null
            }
            settleRunnable = TaskRunnable(this, view)
            val targetTranslationY: Float
            val duration: Int
            // A gesture that began at rest (state 0) settles up to minus the collapsed height, and
            // one that began fully pulled up settles back to 0. Both take 300 ms.
            if (scrollState == 0) {
                targetTranslationY = (-getCollapsedHeight()).toFloat()//defaultCollapsedState
                duration = (200 * 1.5f).toInt()// defaultCollapsedDuration
                // Runs from the current integer offset by the remaining distance, e.g. from -100
                // toward -704 it is startScroll(0, -100, 0, -604, 300). The first
                // computeScrollOffset right after starting is true, so the runnable gets posted.
                scroller.startScroll(0, child.translationY.toInt(), 0, targetTranslationY.toInt() - child.translationY.toInt(), duration)
                if (scroller.computeScrollOffset()) {
                    if (BitmapEffectUtils.POST_ON_ANIMATION_SUPPORTED) {
                        child.postOnAnimation(settleRunnable)
                    } else {
                        child.post(settleRunnable)
                    }
                }
            } else {
                targetTranslationY = 0f//defaultExpandedState
                duration = (200 * 1.5f).toInt()// defaultExpandedDuration
                scroller.startScroll(0, child.translationY.toInt(), 0, targetTranslationY.toInt() - child.translationY.toInt(), duration)
                if (scroller.computeScrollOffset()) {
                    if (BitmapEffectUtils.POST_ON_ANIMATION_SUPPORTED) {
                        child.postOnAnimation(settleRunnable)
                    } else {
                        child.post(settleRunnable)
                    }
                }
            }
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }
}
