/*
 * Removes one control from the list of controls kept as a single ';'-separated string by
 * AnalyticsHelper. It then asks the settings screen to rebuild its rows and marks the running
 * control-center service so it reloads. The adapter's items at position decide which control goes;
 * the mode field is stored but not read in onClick.
 */
package app.controls;

import android.content.ComponentName;
import android.view.View;

import apps.AppInfo2;
import helper.AnalyticsHelper;

/**
 * Mode 0: removes the chosen control at position from the stored control list, then the settings
 * screen refreshes and the running control-center service is told that the controls changed.
 */
public final class ControlsClickListener implements View.OnClickListener {
    public final int position;
    public final ControlsSelectAdapter adapter;
    public final int mode;
    public final ControlsSelectViewHolder holder;

    public ControlsClickListener(int position, ControlsSelectAdapter adapter, int mode, ControlsSelectViewHolder holder) {
        this.position = position;
        this.adapter = adapter;
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A position at or past the end of items returns before the stored string is touched.
        if (position >= adapter.items.size()) {
            return;
        }
        ComponentName removed = ((AppInfo2) adapter.items.get(position)).intent.getComponent();
        StringBuilder kept = new StringBuilder();
        // Empty entries and every entry equal to the removed component's string form are dropped,
        // and each kept entry regains its ';', so "a;b;c;" minus b becomes "a;c;".
        for (String entry : AnalyticsHelper.getControls(holder.itemView.getContext()).split(";")) {
            if (!entry.isEmpty() && !entry.equals(String.valueOf(removed))) {
                kept.append(entry).append(';');
            }
        }
        AnalyticsHelper.putControls(holder.itemView.getContext(), kept.toString());
        adapter.setting.refreshControls();
        // With no running service there is nothing to flag; the stored string is already updated.
        if (adapter.setting.service != null) {
            adapter.setting.service.controlsChanged = Boolean.TRUE;
        }
    }
}
