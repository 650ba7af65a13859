package app.receiver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import services.ControlCenterService;

/**
 * Kind 0: the control center's exit animation (ActionReceiver type 0, ".service_close_control_center")
 * has ended, so the panel's window is taken off the screen.
 */
public final class DateTapListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object value;

    public DateTapListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            ControlCenterService service = (ControlCenterService) ((ActionReceiver) target).target;
            try {
                ((WindowManager) value).removeView(service.controlCenterPanel);
            } catch (Exception e) {
                // the panel's window was already removed
                e.printStackTrace();
            }
        }
    }
}
