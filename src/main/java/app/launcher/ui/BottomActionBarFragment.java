/*
 * Finds the shared bottom action bar, resets it to a blank, hidden state, and then passes it to
 * attachActionBar, which subclasses can override to run steps before the back button is wired. The
 * bar comes from the hosting activity when that activity is a BottomActionBarHost, and otherwise
 * from this fragment's own layout.
 */
package app.launcher.ui;

import actionbar.ActionItemConsumer;
import actionbar.ActionType;
import actionbar.BottomActionBarHost;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.decorator.ActionConsumer;
import app.decorator.ClickDispatcher;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.widget.BottomActionBar;
import com.model.s10.launcher.R;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Set;

public class BottomActionBarFragment extends Fragment {
    public BottomActionBar bottomActionBar;

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    public void onPrepare() {
    }

    /**
     * Stores the bar and sets a ClickDispatcher with selector 8 on its back button. onViewCreated
     * calls it last, after the old listener has been removed.
     */
    public void attachActionBar(BottomActionBar bar) {
        this.bottomActionBar = bar;
        FragmentActivity activity = getActivity();
        bar.findViewById(R.id.action_back).setOnClickListener(new ClickDispatcher(activity, 8));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomActionBar bottomActionBar = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof BottomActionBarHost) {
            // The cast assumes any BottomActionBarHost here is a CustomizationPickerActivity; any
            // other host type throws ClassCastException.
            bottomActionBar = ((CustomizationPickerActivity) (BottomActionBarHost) activity).bottomActionBar;
        } else {
            View v = getView();
            if (v != null) {
                bottomActionBar = v.findViewById(R.id.bottom_actionbar);
            }
        }
        this.bottomActionBar = bottomActionBar;
        if (bottomActionBar != null) {
            // The bar starts hidden.
            bottomActionBar.setVisibility(View.GONE);
            // An empty set of action types is handed to the ActionItemConsumer that runs for every
            // key of the bar's action map.
            ActionType[] actionTypes = new ActionType[0];
            Set<ActionType> types = new HashSet<>(Arrays.asList(actionTypes));
            EnumMap enumMap = this.bottomActionBar.actionMap;
            enumMap.keySet().forEach(new ActionItemConsumer(bottomActionBar, types));
            // Every ActionType must have a view in the map: a missing entry makes get return null,
            // and setEnabled then throws.
            for (ActionType actionType : ActionType.values()) {
                ((View) enumMap.get(actionType)).setEnabled(true);
            }
            // Kind 1 of ViewClickConsumer removes the click listener from each action view.
            enumMap.values().forEach(new ViewClickConsumer(1));
            this.bottomActionBar.findViewById(R.id.action_back).setOnClickListener(null);
            enumMap.keySet().forEach(new ActionConsumer(bottomActionBar, 6));
            // Clears listeners and hosted content so that callbacks and views added by earlier use
            // of the bar no longer remain.
            this.bottomActionBar.selectedListeners.clear();
            this.bottomActionBar.visibilityListeners.clear();
            this.bottomActionBar.contentContainer.removeAllViews();
            this.bottomActionBar.contentHolder.entries.clear();
            attachActionBar(this.bottomActionBar);
        }
    }
}
