/*
 * Builds a dialog from the reward_pending_dialog layout and rounds only the top corners of its
 * header image. It exposes the title, summary, go-to button and go-to count views for callers to
 * fill. The later and go-to buttons get click listeners built from this dialog and an int code.
 * The constructor itself starts a repeating fade-in on the go-to count view, so the animation
 * begins as soon as the dialog object is created.
 */
package store.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.welrovan.theme.store.util.RoundRectImageView;
import com.model.s10.launcher.R;

import app.dispatch.ClickDispatcher;
import app.ui.listeners.SwitchAnimatorListener;

/**
 * Dialog shown while a reward is pending.
 */
public final class RewardPendingDialog extends LoadingDialog {
    public int remainingSeconds = 4;
    public final TextView titleView;
    public final TextView summaryView;
    public final View gotoButton;
    public final TextView gotoCountView;
    public View.OnClickListener laterListener;

    /**
     * Constructs the dialog to show in the <code>activity</code> context.
     * @param activity the Activity hosting this dialog.
     */
    public RewardPendingDialog(Activity activity) {
        super(activity, R.style.HoloLightAlert);
        setContentView(R.layout.reward_pending_dialog);
        final RoundRectImageView imageView = (RoundRectImageView) findViewById(R.id.reward_top);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Round only the top corners by 12dp
        imageView.topRightRadius = imageView.topLeftRadius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, displayMetrics));
        // The bottom corners stay square, and useCornerRadii is switched on only after all four
        // radii have been assigned.
        imageView.bottomRightRadius = 0;
        imageView.bottomLeftRadius = 0;
        imageView.useCornerRadii = true;
        titleView = (TextView) findViewById(R.id.title);
        summaryView = (TextView) findViewById(R.id.summary);

        View v = (TextView) findViewById(R.id.reward_later);
        gotoButton = findViewById(R.id.reward_goto);
        v.setOnClickListener(new ClickDispatcher(this, 22));
        gotoButton.setOnClickListener(new ActionClickListener(this, 1));
        gotoCountView = (TextView) findViewById(R.id.reward_goto_2);
        // Fades the count view from fully transparent to opaque over one second, after a
        // one-second delay. A repeat count of 3 plays it four times in all, and animator events go
        // to the listener built from this dialog and code 6.
        ObjectAnimator animator = ObjectAnimator.ofFloat(gotoCountView, View.ALPHA, 0,1);
        animator.setDuration(1000).addListener(new SwitchAnimatorListener(this, 6));
        animator.setRepeatCount(3);
        animator.setStartDelay(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }
}
