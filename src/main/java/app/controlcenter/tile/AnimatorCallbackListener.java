/*
 * One animator listener serves three kinds of target, chosen by mode. Mode 0 hides a
 * ControlCenterPanel when its animation ends. Mode 1 asks a CleanToastView's handler for message 2
 * after 1500 ms once the animation stops. Any other mode hides a HomePreviewSection's wallpaper
 * and workspace surfaces while the animation runs and shows them again afterwards. The target is
 * cast inside each callback, so mode and target type must agree or a ClassCastException is thrown
 * there.
 */
package app.controlcenter.tile;

import android.animation.Animator;
import android.view.SurfaceView;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s.notificationtoolbar.CleanToastView;

import wallpaper.picker.HomePreviewSection;

public final class AnimatorCallbackListener implements Animator.AnimatorListener {
    /**
     * 0 for the panel, 1 for the toast view, any other value for the preview section.
     */
    public final int mode;
    public final Object target;

    public AnimatorCallbackListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onSlotA(Animator animator) {
    }

    private final void onSlotB(Animator animator) {
    }

    private final void onSlotC(Animator animator) {
    }

    private final void onSlotD(Animator animator) {
    }

    private final void onSlotE(Animator animator) {
    }

    private final void onSlotF(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Mode 0 does nothing on cancel, while modes 1 and above act as on a normal end.
        switch (mode) {
            case 0: {
                return;
            }
            case 1: {
                ((CleanToastView) this.target).handler.sendEmptyMessageDelayed(2, 1500);
                return;
            }
            default: {
                // Both surfaces go back to VISIBLE; a null surface is simply skipped.
                HomePreviewSection section = (HomePreviewSection) this.target;
                SurfaceView wallpaperSurface = section.wallpaperSurface;
                if (wallpaperSurface != null) {
                    wallpaperSurface.setVisibility(View.VISIBLE);
                }
                SurfaceView workspaceSurface = section.workspaceSurface;
                if (workspaceSurface != null) {
                    workspaceSurface.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0: {
                ((ControlCenterPanel) this.target).setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                ((CleanToastView) this.target).handler.sendEmptyMessageDelayed(2, 1500);
                return;
            }
            default: {
                HomePreviewSection section = (HomePreviewSection) this.target;
                SurfaceView wallpaperSurface = section.wallpaperSurface;
                if (wallpaperSurface != null) {
                    wallpaperSurface.setVisibility(View.VISIBLE);
                }
                SurfaceView workspaceSurface = section.workspaceSurface;
                if (workspaceSurface != null) {
                    workspaceSurface.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // No mode reacts to repeats.
        int mode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
            case 1:
                return;
            default: {
                // The surfaces stay hidden for the length of the animation and are shown again in
                // onAnimationEnd or onAnimationCancel.
                HomePreviewSection section = (HomePreviewSection) this.target;
                SurfaceView wallpaperSurface = section.wallpaperSurface;
                if (wallpaperSurface != null) {
                    wallpaperSurface.setVisibility(View.INVISIBLE);
                }
                SurfaceView workspaceSurface = section.workspaceSurface;
                if (workspaceSurface != null) {
                    workspaceSurface.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
    }
}
