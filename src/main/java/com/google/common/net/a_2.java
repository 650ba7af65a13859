/*
 * Picks one of six one-argument conversions by the integer fixed at construction and exposes it as
 * a Guava Function.
 */
package com.google.common.net;

import ads.parsing.ErrorDetails;
import ads_mobile_sdk.ej3;
import ads_mobile_sdk.f63;
import ads_mobile_sdk.jg2;
import ads_mobile_sdk.z13;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;

// The id given at construction selects which mapping apply performs.
public final class a_2 implements Function {
    /**
     * Ids 0 to 4 each select a named case, and every other value, negatives included, runs the
     * default branch.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                // Case 0 expects a Collection, and the multiset keeps each element with its count,
                // so duplicates are not lost.
                return ImmutableMultiset.copyOf((Collection) obj);
            case 1:
                return ej3.a((Throwable) obj);
            case 2:
                return ej3.a((ErrorDetails) obj);
            case 3:
                return f63.a((Throwable) obj);
            case 4:
                return jg2.b((Throwable) obj);
            default:
                return z13.a((Throwable) obj);
        }
    }
}
