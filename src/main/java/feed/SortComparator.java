package feed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Orders items by the key that its source gives, smallest first; null keys sort first. */
public final class SortComparator implements Comparator<Object> {
    public final Function1<Object, Comparable<?>> source;

    public SortComparator(Function1<Object, Comparable<?>> source) {
        this.source = source;
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(source.invoke(a), source.invoke(b));
    }
}
