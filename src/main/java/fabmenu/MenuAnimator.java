package fabmenu;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.multi.ObjectWrapper;

/**
 * The opening animation of a FloatingActionMenu's center button (app.dispatch.ClickDispatcher kind 5
 * starts it when the menu opens): a ValueAnimator, held as the target of valueHolder's target (an
 * ObjectWrapper of kind 23, which makes the animator), runs from startValue to endValue with the
 * overshoot interpolator and turns the center button by that many degrees.
 */
public final class MenuAnimator {
    public final ObjectWrapper valueHolder;
    public float startValue = 0f;
    public float endValue = 45f;
    public final OvershootInterpolator interpolator = new OvershootInterpolator();

    public MenuAnimator(final View centerButton) {
        ObjectWrapper animatorHolder = new ObjectWrapper(23);
        ((ValueAnimator) animatorHolder.target).addUpdateListener(animation -> {
            if (centerButton != null) {
                centerButton.setRotation((Float) animation.getAnimatedValue());
            }
        });
        this.valueHolder = new ObjectWrapper(animatorHolder, 23);
    }
}
