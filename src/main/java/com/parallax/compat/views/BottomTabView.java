/*
 * Builds a horizontal tab bar one tab at a time and animates changes of selection. addTab stores
 * each tab's icon and label at the same index in iconViews and labelViews, and select relies on
 * that pairing. select swaps the selected state, shows or hides labels in labelMode 2, and runs a
 * 200 ms scale animation held in animator. addTab reads labelMode only when it makes a tab, so
 * changing the mode later leaves existing labels as they were until select touches them.
 */
package com.parallax.compat.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bottom bar of tabs, each an icon over a label. The selected tab's icon grows to 1.2x; with
 * labelMode 2 only the selected tab shows its label. animator is the running switch, or null.
 */
public class BottomTabView extends LinearLayout {
    public final ArrayList<ImageView> iconViews = new ArrayList<>();
    public final ArrayList<TextView> labelViews = new ArrayList<>();
    public int labelMode;
    /**
     * -1 means no tab is selected yet, so the first select has no previous tab to shrink.
     */
    public int selectedIndex = -1;
    public Animator animator;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(int iconRes, CharSequence label) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        TextView text = new TextView(getContext());
        text.setText(label);
        text.setVisibility(labelMode == 2 ? GONE : VISIBLE);
        tab.addView(icon);
        tab.addView(text);
        // The index is taken before the add, so it equals the tab's position in both lists.
        final int index = iconViews.size();
        tab.setOnClickListener(v -> select(index));
        iconViews.add(icon);
        labelViews.add(text);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Moves the selection to index, growing its icon and shrinking the old one's. */
    public void select(int index) {
        // Selecting the current tab again, or an index out of range, does nothing.
        if (index == selectedIndex || index < 0 || index >= iconViews.size()) {
            return;
        }
        // Ending a running switch first jumps its icons to their final scale, so the new animation
        // starts from settled values.
        if (animator != null) {
            animator.end();
        }
        final int previous = selectedIndex;
        selectedIndex = index;
        final ImageView icon = iconViews.get(index);
        icon.setSelected(true);
        labelViews.get(index).setSelected(true);
        if (labelMode == 2) {
            labelViews.get(index).setVisibility(VISIBLE);
        }
        if (previous >= 0) {
            iconViews.get(previous).setSelected(false);
            labelViews.get(previous).setSelected(false);
            if (labelMode == 2) {
                labelViews.get(previous).setVisibility(GONE);
            }
        }
        ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
        grow.setDuration(200);
        grow.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            icon.setScaleX(1f + 0.2f * f);
            icon.setScaleY(1f + 0.2f * f);
            if (previous >= 0) {
                View old = iconViews.get(previous);
                // The old icon goes from 1.2 down to 1.0, so at f = 0.5 both icons are at 1.1.
                old.setScaleX(1.2f - 0.2f * f);
                old.setScaleY(1.2f - 0.2f * f);
            }
        });
        grow.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
            }
        });
        animator = grow;
        grow.start();
    }
}
