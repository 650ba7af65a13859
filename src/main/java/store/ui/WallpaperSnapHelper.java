/*
 * A LinearSnapHelper whose horizontal behaviour is replaced. findSnapView picks the laid-out child
 * whose decorated start is nearest the padded start, and calculateDistanceToFinalSnap returns how
 * far that child must scroll to put its start there. Vertical layout managers use the base snap
 * view and get a zero distance. One OrientationHelper is cached and rebuilt whenever the layout
 * manager changes.
 */
package store.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the wallpaper detail screen's horizontal header list so that the nearest item's start lines up
 * with the list's start padding (the list shows the current wallpaper first, the next one peeking).
 */
public class WallpaperSnapHelper extends LinearSnapHelper {
    private OrientationHelper horizontalHelper;

    public WallpaperSnapHelper() {
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = helper(layoutManager);
            // For example, with 24 px start padding and a child starting at 130 px, the result is
            // 106, a scroll forward; it is negative when the child starts before the padding.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        OrientationHelper helper = helper(layoutManager);
        int start = helper.getStartAfterPadding();
        View closest = null;
        // With no children, closest stays null, so there is nothing to snap to.
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(helper.getDecoratedStart(child) - start);
            // Strict < keeps the earlier of two equally distant children, in child order.
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        // The helper is bound to one layout manager, so a different one needs a new helper.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
