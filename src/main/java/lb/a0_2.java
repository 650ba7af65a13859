package lb;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Set helpers. */
public final class a0_2 {
    private a0_2() {
    }

    /** A read-only set of the items, in the order first given; repeated items count once. */
    public static <T> Set<T> k0(T[] items) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(items)));
    }
}
