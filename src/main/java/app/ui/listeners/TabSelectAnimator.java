/*
 * Moves the highlight of a BottomTabView from previousIndex to index. Start marks selection on
 * both icons and labels right away, and in labelMode 2 shows only the new tab's label. End and
 * cancel both settle the final scales: 1.2 for the selected icon and 1 for the previous one. An
 * interrupted switch therefore leaves the same state as a finished one. A negative previousIndex
 * means no tab was selected before.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.parallax.compat.views.BottomTabView;

/**
 * {@link AnimatorListenerAdapter} that updates the selected state, scale and label
 * visibility of the tabs of a {@link BottomTabView} while switching tabs.
 */
public final class TabSelectAnimator extends AnimatorListenerAdapter {

    public final BottomTabView tabView;
    public final int index;
    public final int previousIndex;

    /**
     * index must be valid in both iconViews and labelViews; a previousIndex below 0 skips every
     * step for the old tab.
     */
    public TabSelectAnimator(BottomTabView tabView, int index, int previousIndex) {
        this.tabView = tabView;
        this.index = index;
        this.previousIndex = previousIndex;
    }

    /**
     * Sets the same final state as onAnimationEnd, so a cancel leaves no tab at an in-between
     * scale.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        tabView.iconViews.get(index).setSelected(true);
        tabView.iconViews.get(index).setScaleX(1.2f);
        tabView.iconViews.get(index).setScaleY(1.2f);
        // False on the first selection, when there is no earlier tab to reset.
        if(previousIndex >= 0) {
            tabView.iconViews.get(previousIndex).setSelected(false);
            tabView.iconViews.get(previousIndex).setScaleX(1f);
            tabView.iconViews.get(previousIndex).setScaleY(1f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
            tabView.iconViews.get(index).setSelected(true);
            tabView.iconViews.get(index).setScaleX(1.2f);
            tabView.iconViews.get(index).setScaleY(1.2f);
            if(previousIndex >= 0) {
                tabView.iconViews.get(previousIndex).setSelected(false);
                tabView.iconViews.get(previousIndex).setScaleX(1f);
                tabView.iconViews.get(previousIndex).setScaleY(1f);
            }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
            // Selection is set at start so the highlight shows while the animation is still
            // running.
            tabView.iconViews.get(index).setSelected(true);
            tabView.labelViews.get(index).setSelected(true);
            // In label mode 2 only the selected tab shows its label
            if(tabView.labelMode == 2) {
                tabView.labelViews.get(index).setVisibility(View.VISIBLE);
            }
            // The old tab loses selection on both views, and in label mode 2 its label is removed
            // from layout.
            if(previousIndex >= 0) {
                tabView.iconViews.get(previousIndex).setSelected(false);
                tabView.labelViews.get(previousIndex).setSelected(false);
                if(tabView.labelMode == 2) {
                    tabView.labelViews.get(previousIndex).setVisibility(View.GONE);
                }
            }
    }
}
