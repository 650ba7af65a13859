package lb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** Collection helpers of the icon studio and the room lambdas. */
public final class l_2 {
    private l_2() {
    }

    /** A new changeable list of the items of the array, in their order. */
    public static <T> List<T> e(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A map holding the pair's one entry. */
    public static <K, V> Map<K, V> H(Pair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /** The color as six hex digits of its red, green and blue (alpha dropped), e.g. "1A73E8". */
    public static String V(int color) {
        return String.format("%06X", color & 0xFFFFFF);
    }
}
