/*
 * Orders items two ways: mode 0 sorts ItemInfo by container, smallest first, and any other mode
 * sorts SortableItem by priority, highest first.
 */
package app.tasks;

import com.model.s.launcher.ItemInfo;

import sorting.SortableItem;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public final int mode;

    public ItemComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        if (this.mode != 0) {
            return ((SortableItem) obj2).priority - ((SortableItem) obj).priority;
        }
        return Long.compare(((ItemInfo) obj).container, ((ItemInfo) obj2).container);
    }
}
