/*
 * One animator listener shared by several views; mode fixes the target's type and which animation
 * events act. The mapping is 0 BottomTabView, 1 ControlCenterPanel, 2 ImageSelectorActivity, 3
 * NotificationCenterView, 4 AnimatedPanel, 5 LazyLoader, 6 RewardPendingDialog and 7
 * TransformSetImageView. Most modes clear the target's stored animator or animating flag once it
 * finishes, so a new animation can start. Mode 4 brackets the animation with visibility and layer
 * changes, and mode 6 drives a seconds countdown label.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.theme.store.TransformSetImageView;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s.notificationtoolbar.OverlayService;
import com.parallax.compat.views.BottomTabView;

import panel.AnimatedPanel;

import loader.LazyLoader;

import store.ui.RewardPendingDialog;

/**
 * {@link AnimatorListenerAdapter} shared by several views; the mode selects the
 * target type and what is done on each animation event.
 */
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {

    /*
     * The object the animation belongs to.
     */
    public final Object target;

    /*
     * The type of action to be performed.
     */
    public final int mode;

    /**
     * A target whose type does not match mode fails with a ClassCastException at the first event
     * that casts it.
     */
    public SwitchAnimatorListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only modes 0 and 4 act on cancel. A cancelled Animator also delivers onAnimationEnd, so
        // their end handling runs as well.
        switch (mode) {
            case 0:
                ((BottomTabView) target).animator = null;
                break;

            case 4:
                ((AnimatedPanel) target).animating = false;
                break;

            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        switch (mode) {
            case 0:
                ((BottomTabView) target).animator = null;
                break;

            // Listeners are removed before the reference is dropped so that the old animator no
            // longer calls back into the panel.
            case 1:
                ControlCenterPanel controlCenterPanel = (ControlCenterPanel) target;
                controlCenterPanel.currentAnimator.removeAllListeners();
                controlCenterPanel.currentAnimator = null;
                break;

            // INVISIBLE hides the view but keeps its layout space, unlike GONE in mode 4.
            case 3:
                super.onAnimationEnd(animation);
                ((NotificationCenterView) target).setVisibility(View.INVISIBLE);
                OverlayService service = OverlayService.instance;
                if (service != null) {
                    try {
                        service.getClass();
                        throw null;
                    } catch (Exception e) { }
                }
                break;

            case 4:
                AnimatedPanel animatedPanel = (AnimatedPanel) target;
                animatedPanel.animating = false;
                // At the end the panel is hidden and its layer is cleared. Start does the
                // reverse, making it visible on a hardware layer, for the length of the animation.
                animatedPanel.view.setVisibility(View.GONE);
                animatedPanel.view.setLayerType(View.LAYER_TYPE_NONE, null);
                break;

            // A load requested while the animation ran is started only now, and only if nothing
            // has been loaded yet.
            case 5:
                LazyLoader lazyLoader = (LazyLoader) target;
                lazyLoader.loading = false;
                if (!lazyLoader.loaded) lazyLoader.load();
                break;

            // When the countdown animation ends, the later callback runs with a null view, then
            // the dialog closes if it is still showing.
            case 6:
                super.onAnimationEnd(animation);
                RewardPendingDialog rewardPendingDialog = (RewardPendingDialog) target;
                if (rewardPendingDialog.laterListener != null) {
                    rewardPendingDialog.laterListener.onClick(null);
                }

                if (rewardPendingDialog.isShowing()) rewardPendingDialog.dismiss();
                break;

            case 7:
                ((TransformSetImageView) target).animator = null;
                break;

            default:
                super.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (mode) {
            // Each repeat shows remainingSeconds and then decrements it. Starting at 5,
            // onAnimationStart shows "5s", the first repeat "4s", the second "3s".
            case 6:
                super.onAnimationRepeat(animation);
                RewardPendingDialog rewardPendingDialog = (RewardPendingDialog) target;
                rewardPendingDialog.gotoCountView.setText(rewardPendingDialog.remainingSeconds + "s");
                rewardPendingDialog.remainingSeconds--;
                break;

            default:
                super.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

        // Start acts only in modes 2, 4 and 6; all other modes just call super.
        switch (mode) {
            case 2:
                super.onAnimationStart(animation);
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
                imageSelectorActivity.animatedView.setVisibility(View.VISIBLE);
                break;

            case 4:
                AnimatedPanel animatedPanel = (AnimatedPanel) target;
                animatedPanel.animating = true;
                animatedPanel.view.setVisibility(View.VISIBLE);
                animatedPanel.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                break;

            case 6:
                super.onAnimationStart(animation);
                RewardPendingDialog rewardPendingDialog = (RewardPendingDialog) target;
                rewardPendingDialog.gotoCountView.setText(rewardPendingDialog.remainingSeconds + "s");
                rewardPendingDialog.remainingSeconds--;
                break;

            default:
                super.onAnimationStart(animation);
        }
    }
}
