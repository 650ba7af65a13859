/*
 * Sets the control panel's view states around an animation, with mode choosing one of two
 * behaviours. Mode 0 shows the panel at start, with contentLayout offset pixels to the side and
 * centerLayer transparent. At end or cancel it puts the content back at 0 and makes centerLayer
 * fully opaque again. Any other mode leaves the start alone and, at end or cancel, makes the panel
 * transparent with contentLayout left offset pixels down.
 */
package app.controlcenter.tile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelTranslateAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ControlCenterPanel panel;
    /**
     * Pixel translation: the horizontal start in mode 0, and the final vertical shift in other
     * modes.
     */
    public final int offset;

    public PanelTranslateAnimListener(ControlCenterPanel panel, int offset, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.offset = offset;
    }

    private final void onSlotA(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0: {
                // Cancel ends in the same state as a normal finish, so an interrupted slide still
                // leaves the content in place and centerLayer opaque.
                ControlCenterPanel panel = this.panel;
                panel.contentLayout.setTranslationX(0.0f);
                // LAYER_TYPE_NONE drops any layer used during the animation.
                panel.contentLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                panel.centerLayer.setAlpha(1.0f);
                panel.centerLayer.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            }
            default: {
                ControlCenterPanel panel = this.panel;
                // The panel is hidden by alpha only; its visibility stays as it was.
                panel.setAlpha(0.0f);
                panel.contentLayout.setTranslationY(this.offset);
                panel.contentLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0: {
                ControlCenterPanel panel = this.panel;
                panel.contentLayout.setTranslationX(0.0f);
                panel.contentLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                panel.centerLayer.setAlpha(1.0f);
                panel.centerLayer.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            }
            default: {
                ControlCenterPanel panel = this.panel;
                panel.setAlpha(0.0f);
                panel.contentLayout.setTranslationY(this.offset);
                panel.contentLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0: {
                ControlCenterPanel panel = this.panel;
                // centerLayer starts transparent here and is made opaque at the end.
                panel.setAlpha(1.0f);
                panel.contentLayout.setTranslationX(this.offset);
                panel.centerLayer.setAlpha(0.0f);
                return;
            }
            default:
                return;
        }
    }
}
