package com.model.s.launcher;

import java.util.HashSet;

/** The drawer's second pass of a badge update: as on the home screen (WorkspaceBadgeApplier). */
public class AppsCustomizeBadgeApplier extends WorkspaceBadgeApplier {
    public AppsCustomizeBadgeApplier(AppsCustomizePagedView host, HashSet<ItemInfo> targets) {
        super(host, targets);
    }
}
