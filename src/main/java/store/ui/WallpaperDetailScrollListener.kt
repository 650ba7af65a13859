/*
 * On each scroll it scales the children of the activity's header RecyclerView between 0.9425 and 1
 * by their distance from the header's center, pivoting at bottom center, and computes an offset
 * factor from the first child. That factor, paired with the first visible position, drives fake
 * drags of the two bottom ViewPagers and page selection while the scrolled list is not idle.
 * Right-to-left layout mirrors the geometry. Sizes come from headerPreviewAdapter, the orientation
 * helper and layout manager, and the pager position from activity.currentPage, which
 * WallpaperPageChangeCallback writes.
 */
package store.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import app.widget2.ErrorLogger
import kotlin.math.abs
import kotlin.math.floor

class WallpaperDetailScrollListener(val activity: WallpaperDetailPagerActivity) :
    RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val direction = ViewCompat.getLayoutDirection(recyclerView)
        val ltr = direction == ViewCompat.LAYOUT_DIRECTION_LTR

        var firstFactor: Pair<Int, Float>? = null
        // With zero or one child laid out nothing is scaled and firstFactor stays null, so the
        // pagers are not touched.
        if (activity.binding.headerRecyclerView.childCount > 1) {
            // Without an orientation helper the whole callback returns early.
            val headerOrientationHelper = activity.headerOrientationHelper ?: return
            val startAfterPadding: Int = headerOrientationHelper.startAfterPadding
            // center is the midpoint of the usable space in pixels, e.g. padding 20 and total
            // space 1000 give 520.
            val center: Int = headerOrientationHelper.totalSpace / 2 + startAfterPadding

            // A lone item is reset to full size and reported as position 1 with factor 0.
            if (activity.headerPreviewAdapter.itemCount == 1) {
                val firstChild: View = activity.binding.headerRecyclerView.getChildAt(0)!!
                firstChild.pivotX = activity.headerPreviewAdapter.itemWidth.toFloat() / 2
                firstChild.pivotY = activity.headerPreviewAdapter.itemHeight.toFloat()
                firstChild.scaleX = 1f
                firstChild.scaleY = 1f

                firstFactor = Pair(1, 0.0f)
            } else if (activity.headerPreviewAdapter.itemCount != 2) {

                val headerLayoutManager = activity.headerLayoutManager

                val firstVisiblePosition =
                    headerLayoutManager.findFirstVisibleItemPosition()

                var offsetFactor = 0.0f

                val displayMetrics = activity.resources.displayMetrics

                val childCount = activity.binding.headerRecyclerView.childCount
                for (i in 0 until childCount) {
                    val child = activity.binding.headerRecyclerView.getChildAt(i)

                    // childCenter is the floor of decorated start plus half the decorated size,
                    // e.g. start 100 and size 301 give 250.
                    val l: Int = headerOrientationHelper.getDecoratedStart(child!!)
                    var childCenter: Int =
                        floor(l.toFloat() + headerOrientationHelper.getDecoratedMeasurement(
                            child
                        ) / 2.0f).toInt()

                    // Only the first child sets offsetFactor: it measures how far that child's
                    // center has travelled from a start point towards an end point, 0 at start and
                    // 1 at the end point.
                    if (i == 0) {
                        var start: Float
                        if (firstVisiblePosition == 0) {
                            // halfItemSpan is half of itemWidth plus extendGap plus marginLeft,
                            // e.g. (300+20+40)/2 = 180; start lies that far plus extendGap before
                            // startOffset.
                            val halfItemSpan: Float =
                                (activity.headerPreviewAdapter.itemWidth + activity.headerPreviewAdapter.extendGap + activity.headerPreviewAdapter.marginLeft) / 2f
                            start =
                                activity.headerPreviewAdapter.startOffset - activity.headerPreviewAdapter.extendGap.toFloat() - halfItemSpan
                            if (ltr) {
                                val delta: Float = (1.0f * (childCenter.toFloat() - start))
                                offsetFactor = delta / (halfItemSpan - start)
                                // Before start the travel is divided by three gaps plus an item
                                // width instead, so the factor turns negative gradually.
                                if (childCenter < start) {
                                    offsetFactor =
                                        delta / (activity.headerPreviewAdapter.extendGap * 3 + activity.headerPreviewAdapter.itemWidth)
                                } else if (!activity.userScrollable
                                    && firstVisiblePosition == activity.headerPreviewAdapter.itemCount - 3
                                    && !(offsetFactor > 0.0f)
                                ) {
                                    offsetFactor = 0.0f
                                }
                            } else {
                                // For right-to-left the end point mirrors start across the screen
                                // width, and a center past it gives a negative factor the same
                                // gradual way.
                                val width: Float = displayMetrics.widthPixels.toFloat()
                                val end: Float = width - start
                                offsetFactor =
                                    (childCenter.toFloat() - end) / (width - halfItemSpan - end)
                                if (childCenter.toFloat() > end) {
                                    offsetFactor =
                                        (end - childCenter.toFloat()) / (activity.headerPreviewAdapter.extendGap * 3 + activity.headerPreviewAdapter.itemWidth)
                                }
                            }
                        } else {
                            // Past position 0 the end point is the horizontal middle of the
                            // screen.
                            val end: Int = displayMetrics.widthPixels / 2
                            start =
                                activity.headerPreviewAdapter.startOffset - activity.headerPreviewAdapter.extendGap.toFloat() - (activity.headerPreviewAdapter.extendGap * 2 + activity.headerPreviewAdapter.itemWidth) / 2
                            // When the user cannot scroll and the second-to-last item is first
                            // visible with two children laid out, start is measured back from the
                            // screen's right edge.
                            if (activity.binding.headerRecyclerView.childCount == 2
                                && !activity.userScrollable
                                && firstVisiblePosition == activity.headerPreviewAdapter.itemCount - 2
                            ) {
                                start =
                                    (displayMetrics.widthPixels - activity.headerPreviewAdapter.marginLeft - activity.headerPreviewAdapter.extendGap - activity.headerPreviewAdapter.itemWidth - (activity.headerPreviewAdapter.extendGap * 2 + activity.headerPreviewAdapter.itemWidth) / 2).toFloat()
                            }
                            // Right-to-left mirrors start across the screen width.
                            if (!ltr) {
                                start = displayMetrics.widthPixels - start
                            }
                            offsetFactor =
                                ((childCenter - start).toDouble() / (end - start)).toFloat()
                        }
                        // Near the end of a non-scrollable list a negative factor is recomputed:
                        // the distance from start is scaled by a ratio built from the same
                        // right-edge point and divided by startOffset minus extendGap.
                        if (!activity.userScrollable
                            && firstVisiblePosition == activity.headerPreviewAdapter.itemCount - 3
                            && offsetFactor < 0.0f
                        ) {
                            val scale1: Int =
                                displayMetrics.widthPixels - activity.headerPreviewAdapter.marginLeft - activity.headerPreviewAdapter.extendGap - activity.headerPreviewAdapter.itemWidth - (activity.headerPreviewAdapter.extendGap * 2 + activity.headerPreviewAdapter.itemWidth) / 2
                            val scale: Float =
                                ((activity.headerPreviewAdapter.extendGap * 2 + activity.headerPreviewAdapter.itemWidth).toFloat() / 2 - scale1) / (displayMetrics.widthPixels / 2 - scale1) - 1.0f
                            val cur: Float = abs(childCenter - start) * scale
                            offsetFactor =
                                cur / (activity.headerPreviewAdapter.startOffset - activity.headerPreviewAdapter.extendGap.toFloat())
                        }
                    }

                    // The last item's center uses its raw width rather than the decorated size, so
                    // its trailing decoration does not shift it.
                    if (activity.headerPreviewAdapter.itemCount == activity.headerLayoutManager.getPosition(
                            child
                        ) + 1
                    ) {
                        childCenter = headerOrientationHelper.getDecoratedStart(child) + child.width / 2
                    }

                    // children scale between 0.9425 and 1 depending on their distance to the center
                    val absoluteDiff: Float = abs(childCenter - center).toFloat()
                    val targetScale: Float
                    // Position 0 is scaled by distance from its own resting point, center minus
                    // half its size, e.g. center 520 and size 300 give 370, rather than from
                    // center.
                    if (activity.headerLayoutManager.getPosition(child) == 0) {
                        val firstCenter: Int =
                            abs(center - headerOrientationHelper.getDecoratedMeasurement(child) / 2)
                        targetScale =
                            (1.0f - abs(absoluteDiff - firstCenter) / abs(center - firstCenter)) * 0.0575f + 0.9425f
                    } else if (absoluteDiff > center) {
                        targetScale = 0.9425f
                    } else {
                        // Linear in distance: center 520 and distance 260 give 0.5 × 0.0575 +
                        // 0.9425 ≈ 0.971.
                        targetScale = (1.0f - absoluteDiff / center) * 0.057500005f + 0.9425f
                    }

                    var scale: Float = ErrorLogger.lerp(0.9425f, targetScale)

                    // Results at or above 1, and NaN, are clamped to 1.
                    if (!(1.0f > scale)) {
                        scale = 1.0f
                    }
                    child.scaleX = scale
                    child.scaleY = scale
                    // Pivoting at bottom center keeps each child's bottom edge in place while it
                    // shrinks.
                    child.pivotX = (activity.headerPreviewAdapter.itemWidth / 2).toFloat()
                    child.pivotY = activity.headerPreviewAdapter.itemHeight.toFloat()
                }


                firstFactor = Pair(
                    firstVisiblePosition,
                    offsetFactor,
                )
            }
        }

        // Pagers only follow while the list is moving, so layout passes at rest change nothing.
        if (firstFactor != null && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            // offsetPx is (factor − 1) screen widths, e.g. factor 0.25 on a 1080px screen gives
            // −810.
            val offsetPx =
                (firstFactor.second.minus(1) * activity.displayMetrics.widthPixels).toInt()

            // Drags apply only while the bottom bar already has a fake drag running, which
            // WallpaperTouchListener starts on every touch.
            if (activity.binding.bottomBarViewPager.isFakeDragging) {
                // offset is currentPage, the pager's absolute scroll in pixels, minus the first
                // visible page's start, plus offsetPx; right-to-left negates it.
                var offset =
                    activity.currentPage - firstFactor.first * activity.displayMetrics.widthPixels + offsetPx
                val direction = ViewCompat.getLayoutDirection(recyclerView)
                if (direction == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    offset = -offset
                }
                if (!activity.binding.bottomBarViewPager.isFakeDragging) activity.binding.bottomBarViewPager.beginFakeDrag()
                activity.binding.bottomBarViewPager.fakeDragBy(offset.toFloat())

                // The second pager is dragged by the same amount so both pagers stay aligned.
                if (!activity.binding.bottomViewPager.isFakeDragging) activity.binding.bottomViewPager.beginFakeDrag()
                activity.binding.bottomViewPager.fakeDragBy(offset.toFloat())
            }
            if (abs(firstFactor.second) < 2 / (activity.headerPreviewAdapter.extendGap * 2 + activity.headerPreviewAdapter.itemWidth)) {
                activity.selectPage(firstFactor.first + 1)
            } else if (abs(firstFactor.second) == 1.0f) {
                activity.selectPage(firstFactor.first)
            }
        }
    }

}
