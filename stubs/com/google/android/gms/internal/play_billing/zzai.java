// Stand-in for Play Billing's internal immutable list (shrunk name, not served): zzj copies a
// collection into an unmodifiable list, zzk gives the empty one.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzai {
    private zzai() {
    }

    public static <E> List<E> zzj(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }

    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
