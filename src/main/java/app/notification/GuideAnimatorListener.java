/*
 * Animator callbacks shared by two screens, selected by mode. Mode 0 treats layout as a
 * CleanToastView and hides its contents when the animation ends. Every other mode treats layout as
 * a GuideSetDefaultView. It resets the scrolling desktop before the animation and schedules a
 * follow-up one second after it ends. Cancel and repeat do nothing.
 */
package app.notification;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import com.midelor.launcherguide.GuideSetDefaultView;
import com.model.s.notificationtoolbar.CleanToastView;
import com.model.s10.launcher.R;

import app.dispatch.DispatchRunnable;

public final class GuideAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    /**
     * Must be a CleanToastView for mode 0 and a GuideSetDefaultView for any other mode; otherwise
     * the casts throw ClassCastException.
     */
    public final FrameLayout layout;

    public GuideAnimatorListener(FrameLayout frameLayout, int mode) {
        this.mode = mode;
        this.layout = frameLayout;
    }

    private final void ignoreToastCancel(Animator animator) {
    }

    private final void ignoreGuideCancel(Animator animator) {
    }

    private final void ignoreToastRepeat(Animator animator) {
    }

    private final void ignoreGuideRepeat(Animator animator) {
    }

    private final void ignoreToastStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                CleanToastView cleanToastView = (CleanToastView) this.layout;
                // The views keep their layout space while hidden.
                cleanToastView.cleanIcon.setVisibility(View.INVISIBLE);
                cleanToastView.cleanButton.setVisibility(View.INVISIBLE);
                cleanToastView.cleanText.setVisibility(View.INVISIBLE);
                // Sent only after all three views are hidden, to the toast view's own handler.
                cleanToastView.handler.sendEmptyMessage(3);
                break;

            default:
                // The runnable gets this listener and selector 28, and runs on the view's thread
                // one second later.
                DispatchRunnable runnable = new DispatchRunnable(this, 28);
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) this.layout;
                guideSetDefaultView.postDelayed(runnable, 1000L);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int i = this.mode;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                break;

            default:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) this.layout;
                // Clears any translation and scale left from an earlier run, so the animation
                // starts from the identity transform.
                guideSetDefaultView.desktopScroll.setTranslationX(0.0f);
                guideSetDefaultView.desktopScroll.setTranslationY(0.0f);
                guideSetDefaultView.desktopScroll.setScaleY(1.0f);
                guideSetDefaultView.desktopScroll.setScaleX(1.0f);
                // Sets both images back to their starting drawables.
                guideSetDefaultView.scrollBackground.setBackgroundResource(R.drawable.guide_set_default_desktop_scroll_off);
                guideSetDefaultView.foreground.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground);
                break;
        }
    }
}
