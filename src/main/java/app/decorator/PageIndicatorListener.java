/*
 * Keeps a row of dot ImageViews in step with a ViewPager2. On each page selection the dot at the
 * same position is marked selected at full opacity, and all others are unselected at 45% alpha.
 * Every child of the row must be an ImageView.
 */
package app.decorator;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout indicators;

    public PageIndicatorListener(LinearLayout linearLayout) {
        super();
        this.indicators = linearLayout;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        for (int i2 = 0; i2 < this.indicators.getChildCount(); i2++) {
            ImageView imageView = (ImageView) this.indicators.getChildAt(i2);
            imageView.setSelected(i2 == i);
            imageView.setAlpha(i2 == i ? 1.0f : 0.45f);
        }
    }
}
