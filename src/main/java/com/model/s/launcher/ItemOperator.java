package com.model.s.launcher;

import android.view.View;

/**
 * One step of a walk over the items that a view shows (Workspace.mapOverItems,
 * AppsCustomizePagedView.mapOverItems): gets each item with the view that shows it; returning true
 * ends the walk.
 */
public interface ItemOperator {
    boolean evaluate(ItemInfo info, View view);
}
