package scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Fades a divider in as its scroll view scrolls: fully transparent at the top, fully shown once the
 * view has scrolled distance pixels or more.
 */
public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final float distance;
    public final View divider;

    public ScrollListener(float distance, View divider) {
        this.distance = distance;
        this.divider = divider;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float alpha = distance <= 0f ? 1f : Math.min(1f, Math.max(0f, scrollY / distance));
        divider.setAlpha(alpha);
    }
}
