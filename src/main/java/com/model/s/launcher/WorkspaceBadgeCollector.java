package com.model.s.launcher;

import android.content.ComponentName;
import android.view.View;

import com.model.s.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;

/**
 * First pass of a badge update (LauncherRunnable mode 0): gathers into targets the home screen items
 * whose app's package is among the packages whose badges changed. The key is reused for each lookup.
 */
public class WorkspaceBadgeCollector implements ItemOperator {
    private final PackageKey mKey;
    private final HashSet<PackageKey> mUpdatedBadges;
    private final HashSet<ItemInfo> mTargets;

    public WorkspaceBadgeCollector(PackageKey key, HashSet<PackageKey> updatedBadges, HashSet<ItemInfo> targets) {
        mKey = key;
        mUpdatedBadges = updatedBadges;
        mTargets = targets;
    }

    @Override
    public boolean evaluate(ItemInfo info, View view) {
        ComponentName cn = info.componentName;
        if (cn == null && info.getIntent() != null) cn = info.getIntent().getComponent();
        if (cn != null) {
            mKey.packageName = cn.getPackageName();
            if (mUpdatedBadges.contains(mKey)) mTargets.add(info);
        }
        return false;
    }
}
