/*
 * Pages through a fixed list of views that are already built. Each page's object is the view
 * itself: it is added to the pager when instantiated and removed when destroyed, so
 * isViewFromObject is a plain identity test. No state is saved or restored.
 */
package store.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class PreviewPagerAdapter extends PagerAdapter {
    /**
     * This is the caller's list, kept by reference, so the page count follows any later change to
     * its size.
     */
    public final ArrayList views;

    public PreviewPagerAdapter(ArrayList views) {
        new ArrayList();
        this.views = views;
    }

    /**
     * The container must be a ViewPager, or the cast throws.
     */
    public final void destroyItem(ViewGroup container, int i, Object obj) {
        ((ViewPager) container).removeView((View) this.views.get(i));
    }

    public final int getCount() {
        return this.views.size();
    }

    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public final Object instantiateItem(ViewGroup container, int i) {
        ((ViewPager) container).addView((View) this.views.get(i));
        return this.views.get(i);
    }

    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public final Parcelable saveState() {
        return null;
    }

    public final void startUpdate(View view) {
    }
}
