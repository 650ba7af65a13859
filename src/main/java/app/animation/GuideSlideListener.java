/*
 * Drives two views of a GuideSetDefaultView from one ValueAnimator. Each frame moves leadView
 * vertically to the animated float, and moves followView to that value plus offset.
 */
package app.animation;

import android.animation.ValueAnimator;

import com.midelor.launcherguide.GuideSetDefaultView;

public final class GuideSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuideSetDefaultView guide;
    public final float threshold;
    public final float offset;

    public GuideSlideListener(GuideSetDefaultView guide, float threshold, float offset) {
        this.guide = guide;
        this.threshold = threshold;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float f = (float) animation.getAnimatedValue();
        guide.leadView.setTranslationY(f);
        // The second view only starts following once the first has passed the threshold.
        if (f > threshold) {
            // Example: with threshold 100 and offset 20, a value of 150 puts followView at 170. At
            // 100 or below, followView keeps whatever translation it last had.
            guide.followView.setTranslationY(f + offset);
        }
    }
}
