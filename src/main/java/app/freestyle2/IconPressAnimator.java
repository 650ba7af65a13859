/*
 * Touch listener that animates the icon child of an item view on press and release. On
 * ACTION_DOWN, and only while `canPress` is true, it plays the down animation and clears the flag.
 * On ACTION_UP or ACTION_CANCEL it plays the up animation and posts a `DispatchRunnable` 100 ms
 * later on the activity's decor-view handler. It always returns false, so the touch is not
 * consumed and normal click handling still runs.
 */
package app.freestyle2;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.model.s10.launcher.R;

import app.dispatch.DispatchRunnable;

public final class IconPressAnimator implements View.OnTouchListener {
    public final AppPickerAdapter host;
    public boolean canPress = true;

    public IconPressAnimator(AppPickerAdapter adapter) {
        this.host = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View iconView = view.findViewById(R.id.icon);
        // Views without an `R.id.icon` child get no animation.
        if (iconView == null) {
            return false;
        }
        AppPickerAdapter adapter = this.host;
        // canPress stops the down animation from restarting until it becomes true again.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.canPress) {
            Animation pressAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.menu_customize_icon_down);
            // `fillAfter` keeps the icon in its pressed end state until the release animation
            // replaces it.
            pressAnimation.setFillAfter(true);
            iconView.startAnimation(pressAnimation);
            this.canPress = false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            Animation releaseAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.menu_customize_icon_up);
            releaseAnimation.setFillAfter(true);
            DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 20);
            iconView.startAnimation(releaseAnimation);
            ((Activity) adapter.context).getWindow().getDecorView().getHandler().removeCallbacks(dispatchRunnable);
            ((Activity) adapter.context).getWindow().getDecorView().getHandler().postDelayed(dispatchRunnable, 100);
        }
        // Returning false lets the view's own click and long-press handling see the same event.
        return false;
    }
}
