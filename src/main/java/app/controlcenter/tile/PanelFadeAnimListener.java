/*
 * Sets the control panel's views around an animation, with mode choosing one of two behaviours.
 * Mode 0 puts contentLayout offset pixels down and shows the panel at start, then puts the content
 * back at 0 when the animation ends or is cancelled. Any other mode does nothing at start. At end
 * or cancel it makes the panel and centerLayer transparent and leaves contentLayout shifted
 * sideways by offset.
 */
package app.controlcenter.tile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

public final class PanelFadeAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ControlCenterPanel panel;
    /**
     * Translation in pixels: the vertical start in mode 0, and the final horizontal shift in other
     * modes.
     */
    public final int offset;

    public PanelFadeAnimListener(ControlCenterPanel panel, int offset, int mode) {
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
                // A cancelled run ends in the same state as a finished one, so the content never
                // stays partly slid.
                ControlCenterPanel panel = this.panel;
                panel.contentLayout.setTranslationY(0.0f);
                // LAYER_TYPE_NONE frees the layer the animation used.
                panel.contentLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            }
            default: {
                ControlCenterPanel panel = this.panel;
                panel.setAlpha(0.0f);
                panel.centerLayer.setAlpha(0.0f);
                panel.centerLayer.setLayerType(View.LAYER_TYPE_NONE, null);
                panel.contentLayout.setTranslationX(this.offset);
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
                panel.contentLayout.setTranslationY(0.0f);
                panel.contentLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            }
            default: {
                ControlCenterPanel panel = this.panel;
                // Alpha 0 hides the panel without changing its visibility, so it keeps its layout
                // and can still receive touches.
                panel.setAlpha(0.0f);
                panel.centerLayer.setAlpha(0.0f);
                panel.centerLayer.setLayerType(View.LAYER_TYPE_NONE, null);
                panel.contentLayout.setTranslationX(this.offset);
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
                // The content starts offset pixels down, and onAnimationEnd sets it to exactly 0.
                panel.contentLayout.setTranslationY(this.offset);
                panel.setAlpha(1.0f);
                return;
            }
            default:
                return;
        }
    }
}
