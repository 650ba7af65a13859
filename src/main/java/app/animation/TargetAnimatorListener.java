/*
 * ValueAnimator update listener whose type picks both the target class and the effect. Type 0
 * slides a GuideSetDefaultView's followView horizontally, 1 sets a LoadingCircle's sweep angle,
 * and any other value slides a PicMotionActivity's panels vertically. The target must be of the
 * class its type expects, or the cast throws ClassCastException.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.View;

import com.midelor.launcherguide.GuideSetDefaultView;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.model.s.widget.LoadingCircle;

public final class TargetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final KeyEvent.Callback target;

    public TargetAnimatorListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                float f = (float) animation.getAnimatedValue();
                ((GuideSetDefaultView) target).followView.setTranslationX(f);
                break;
            case 1:
                float v = (float) animation.getAnimatedValue();
                LoadingCircle loadingCircle = (LoadingCircle) target;
                loadingCircle.sweepAngle = v;
                loadingCircle.invalidate();
                // Once the sweep has shrunk to exactly 0, the circle's spin animator is cancelled.
                if (v == 0) loadingCircle.spinAnimator.cancel();
                break;
            default:
                float alpha = (float) animation.getAnimatedValue();
                PicMotionActivity motionActivity = (PicMotionActivity) target;
                View view = motionActivity.binding.slidingPanel;
                // The animated value scales slidingPanel's measured height: 0.5 on a 400-pixel
                // panel moves it down 200.
                view.setTranslationY(view.getMeasuredHeight() * alpha);
                motionActivity.binding.linkedView.setTranslationY(motionActivity.binding.slidingPanel.getMeasuredHeight() * alpha);
                break;
        }
    }
}
