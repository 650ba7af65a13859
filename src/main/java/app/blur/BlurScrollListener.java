/*
 * Keeps a BlurConstraintLayout's blur drawable aligned with the wallpaper as the view tree
 * scrolls. On each scroll event it reads the layout's screen position into the layout's location
 * array. Only when y differs from lastY does it store the new value and pass it to setOffsetY,
 * which repaints; a layout without a drawable is skipped.
 */
package app.blur;

import android.view.ViewTreeObserver;

import com.midelor.blur.util.BlurConstraintLayout;

public final class BlurScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BlurConstraintLayout layout;

    public BlurScrollListener(BlurConstraintLayout blurConstraintLayout) {
        this.layout = blurConstraintLayout;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        BlurConstraintLayout blurConstraintLayout = this.layout;
        if (blurConstraintLayout.blurDrawable != null) {
            blurConstraintLayout.getLocationOnScreen(blurConstraintLayout.location);
            int y = blurConstraintLayout.location[1];
            if (y != blurConstraintLayout.lastY) {
                blurConstraintLayout.lastY = y;
                blurConstraintLayout.blurDrawable.setOffsetY(y);
            }
        }
    }
}
