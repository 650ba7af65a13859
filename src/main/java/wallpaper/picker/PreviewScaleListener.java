/*
 * Applies each frame of the preview card's width animation. It turns the animated value into a new
 * card width, scales and shifts wrapView by the matching factor, and requests a layout. Type 0
 * serves the collapse animator and any other type the expand one. Both compute the scale and the X
 * shift the same way, but type 0 gets its Y shift from FormulaUtilsKt.subtractProductDivide, while
 * the other computes it inline.
 */
package wallpaper.picker;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.display.ScreenRatioHelper;
import app.util2.FormulaUtilsKt;

public final class PreviewScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final HomePreviewSection section;

    public PreviewScaleListener(HomePreviewSection homePreviewSection, int type) {
        this.type = type;
        this.section = homePreviewSection;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (type) {
            case 0:
                {
                    float floatValue = (Float) valueAnimator.getAnimatedValue();
                    HomePreviewSection homePreviewSection = this.section;
                    // Reads previewCard and its parent without null checks. onOffsetChanged starts
                    // these animators only after confirming previewCard is set and measured.
                    ViewGroup.LayoutParams layoutParams = homePreviewSection.previewCard.getLayoutParams();
                    int measuredWidth = ((ViewGroup) homePreviewSection.previewCard.getParent()).getMeasuredWidth();
                    float ratio = ScreenRatioHelper.getInstance().getAspectRatio(homePreviewSection.previewCard.getContext());
                    float parentWidth = measuredWidth;
                    float halfWidth = parentWidth * 0.5F;
                    // The new width is written into the card's layout params and divided by half
                    // the parent width. So the scale is 1 at half width and 2 at full width; for
                    // example, parent 1000 and width 750 give 1.5.
                    float scale = (layoutParams.width = (int) FormulaUtilsKt.multiplyAdd(parentWidth, 0.5F, floatValue, halfWidth)) / halfWidth;
                    homePreviewSection.wrapView.setScaleX(scale);
                    homePreviewSection.wrapView.setScaleY(scale);
                    // Shift example: scale 1.5 with parent 1000 gives (1.5 - 1) × 1000 × 0.5 = 250
                    // px.
                    float translationX = (scale - 1.0F) * ((ViewGroup) homePreviewSection.previewCard.getParent()).getMeasuredWidth() * 0.5F;
                    float translationY = FormulaUtilsKt.subtractProductDivide(layoutParams.width, ratio, halfWidth * ratio, 2.0F);
                    homePreviewSection.wrapView.setTranslationX(translationX);
                    homePreviewSection.wrapView.setTranslationY(translationY);
                    // A layout request is needed because only the layout params object was
                    // changed.
                    homePreviewSection.previewCard.requestLayout();
                    return;
                }
            default:
                {
                    float floatValue = (Float) valueAnimator.getAnimatedValue();
                    HomePreviewSection homePreviewSection = this.section;
                    ViewGroup.LayoutParams layoutParams = homePreviewSection.previewCard.getLayoutParams();
                    int measuredWidth = ((ViewGroup) homePreviewSection.previewCard.getParent()).getMeasuredWidth();
                    float ratio = ScreenRatioHelper.getInstance().getAspectRatio(homePreviewSection.previewCard.getContext());
                    float parentWidth = measuredWidth;
                    float halfWidth = parentWidth * 0.5F;
                    float scale = (layoutParams.width = (int) FormulaUtilsKt.multiplyAdd(parentWidth, 0.5F, floatValue, halfWidth)) / halfWidth;
                    homePreviewSection.wrapView.setScaleX(scale);
                    homePreviewSection.wrapView.setScaleY(scale);
                    homePreviewSection.wrapView.setTranslationX((scale - 1.0F) * ((ViewGroup) homePreviewSection.previewCard.getParent()).getMeasuredWidth() * 0.5F);
                    // The Y shift is half the height difference between a half-width card and the
                    // current one, using the screen ratio. For example, half 500, width 750 and
                    // ratio 2 give (1000 - 1500) / 2 = -250.
                    homePreviewSection.wrapView.setTranslationY((halfWidth * ratio - layoutParams.width * ratio) / 2.0F);
                    homePreviewSection.previewCard.requestLayout();
                    return;
                }
        }
    }
}
