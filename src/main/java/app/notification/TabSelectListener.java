package app.notification;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of tabs over a pager whose pages already sit in container (pageIds, in page order). A
 * click on a tab view turns the pager to the page that tabPositions gives for it; when the pager
 * turns, the tab of the new page is shown selected.
 */
public class TabSelectListener implements ViewPager.OnPageChangeListener {
    public final ViewPager viewPager;
    public final ViewGroup container;
    public final int[] pageIds;
    public final HashMap<View, Integer> tabPositions = new HashMap<>();

    public TabSelectListener(ViewPager viewPager, ViewGroup container, int[] pageIds) {
        this.viewPager = viewPager;
        this.container = container;
        this.pageIds = pageIds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (Map.Entry<View, Integer> entry : tabPositions.entrySet()) {
            entry.getKey().setSelected(entry.getValue() == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
