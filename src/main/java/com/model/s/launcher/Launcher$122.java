package com.model.s.launcher;

import java.util.Comparator;

/**
 * The order of one component's duplicate shortcuts (DeferredRemovalRunnable kind 1 keeps the last).
 * Nothing starts that kind and no file tells the order: the plainest form, by database id.
 */
final class Launcher$122 implements Comparator<ShortcutInfo> {
    @Override
    public int compare(ShortcutInfo a, ShortcutInfo b) {
        return Long.compare(a.id, b.id);
    }
}
