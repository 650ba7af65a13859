package com.model.s.launcher;

import com.model.s.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;

/** The drawer's first pass of a badge update: as on the home screen (WorkspaceBadgeCollector). */
public class AppsCustomizeBadgeCollector extends WorkspaceBadgeCollector {
    public AppsCustomizeBadgeCollector(PackageKey key, HashSet<PackageKey> updatedBadges, HashSet<ItemInfo> targets) {
        super(key, updatedBadges, targets);
    }
}
