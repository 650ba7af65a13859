package collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class Lists {
    private Lists() {
    }

    /** An unmodifiable snapshot of list: later changes to list don't show in it. */
    public static <T> List<T> immutableCopy(List<? extends T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return Collections.unmodifiableList(new ArrayList<>(list));
        }
    }
}
