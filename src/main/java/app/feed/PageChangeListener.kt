package app.feed

import androidx.viewpager2.widget.ViewPager2

/** Marks the indicator dot of the icon-shape page in view; the fragment adds one dot per page. */
class PageChangeListener(private val pageCount: Int, private val fragment: ShapeConfigFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val dots = fragment.binding.indicatorLayout
        for (i in 0 until pageCount) {
            dots.getChildAt(i)?.isSelected = i == position
        }
    }
}
