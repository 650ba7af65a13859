/*
 * Clears HomePreviewSection's stored animator when an animation ends or is cancelled, so
 * onOffsetChanged can start a new one. Type 0 clears showAnimator, and any other type clears
 * hideAnimator.
 */
package wallpaper.picker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PreviewAnimatorListener extends AnimatorListenerAdapter {

    /**
     * 0 for the collapse animation and any other value for the expand one. onOffsetChanged uses
     * the same value for the PreviewScaleListener on the same animator.
     */
    public final int type;
    public final HomePreviewSection section;

    public PreviewAnimatorListener(HomePreviewSection homePreviewSection, int type) {
        this.type = type;
        this.section = homePreviewSection;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        HomePreviewSection homePreviewSection = this.section;
        switch (type) {
            case 0:
                super.onAnimationCancel(animator);
                homePreviewSection.showAnimator = null;
                return;
            default:
                super.onAnimationCancel(animator);
                homePreviewSection.hideAnimator = null;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        HomePreviewSection homePreviewSection = this.section;
        switch (type) {
            case 0:
                super.onAnimationEnd(animator);
                homePreviewSection.showAnimator = null;
                return;
            default:
                super.onAnimationEnd(animator);
                homePreviewSection.hideAnimator = null;
                return;
        }
    }
}
