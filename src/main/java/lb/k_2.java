package lb;

import java.util.ArrayList;
import java.util.List;

/** List helpers of the theme search. */
public final class k_2 {
    private k_2() {
    }

    /** A copy of items, so the original can change while the copy is walked. */
    public static <T> List<T> B0(Iterable<? extends T> items) {
        ArrayList<T> copy = new ArrayList<>();
        for (T item : items) {
            copy.add(item);
        }
        return copy;
    }
}
