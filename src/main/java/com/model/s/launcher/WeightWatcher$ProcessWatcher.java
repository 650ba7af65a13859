/*
 * Shows one process's memory figures as a single line of white 10sp text. setPid records the pid
 * and refreshes the row, and update reads the figures from the memory service that WeightWatcher
 * holds.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One WeightWatcher row: a process's name and pid, and its memory use in kB. */
public final class WeightWatcher$ProcessWatcher extends LinearLayout {
    private final WeightWatcher watcher;
    public final TextView text;
    public int mPid;

    public WeightWatcher$ProcessWatcher(WeightWatcher watcher, Context context) {
        super(context);
        this.watcher = watcher;
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPid(int pid) {
        mPid = pid;
        update();
    }

    public void update() {
        MemoryTracker service = WeightWatcher.getMemoryService(watcher);
        MemoryTracker.ProcessMemInfo info = service == null ? null : service.getMemInfo(mPid);
        // When no service is bound or it has no figures for this pid, the row shows only the pid,
        // e.g. "(1234)".
        if (info == null) {
            text.setText("(" + mPid + ")");
            return;
        }
        // For example: "system (1234)  PSS 5000 kB  USS 3000 kB".
        text.setText(info.name + " (" + mPid + ")  PSS " + info.currentPss + " kB  USS " + info.currentUss + " kB");
    }
}
