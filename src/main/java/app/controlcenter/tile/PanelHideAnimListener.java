package app.controlcenter.tile;

import android.animation.AnimatorListenerAdapter;

/**
 * Set on the control center's slide-back-in animation: it replaces the listener of an earlier
 * slide-out (which hides the panel when it ends), so the panel stays visible.
 */
public final class PanelHideAnimListener extends AnimatorListenerAdapter {
}
