package mirevel;

import android.text.TextUtils;

import java.util.Comparator;

/**
 * Orders the slots for AdManager's ad_priority_source "admob" or "fb": slots of that source first,
 * the others after them, each group in config order (the sort is stable).
 */
public final class AdPriorityComparator implements Comparator {
    public final AdManager manager;
    public final int kind;

    public AdPriorityComparator(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        String first = manager.prioritySource;
        boolean aFirst = TextUtils.equals(first, ((AdBean) a).source);
        boolean bFirst = TextUtils.equals(first, ((AdBean) b).source);
        return aFirst == bFirst ? 0 : (aFirst ? -1 : 1);
    }
}
