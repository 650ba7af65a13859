package com.model.s.launcher;

import android.view.View;

import java.util.HashSet;

/**
 * Second pass of a badge update (LauncherRunnable mode 0): the views of the gathered items are
 * drawn again, with the counts that the Launcher now holds (Launcher.mNotificationCounts).
 */
public class WorkspaceBadgeApplier implements ItemOperator {
    private final View mHost;
    private final HashSet<ItemInfo> mTargets;

    public WorkspaceBadgeApplier(View host, HashSet<ItemInfo> targets) {
        mHost = host;
        mTargets = targets;
    }

    @Override
    public boolean evaluate(ItemInfo info, View view) {
        if (mTargets.contains(info)) {
            (view != null ? view : mHost).invalidate();
        }
        return false;
    }
}
