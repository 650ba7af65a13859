/*
 * Guava Function that forwards its argument to one of two hh2.a overloads, chosen by a mode fixed
 * at construction.
 */
package ads.parsing;

import ads_mobile_sdk.fk;
import ads_mobile_sdk.hh2;
import ads_mobile_sdk.oh2;

import com.google.common.base.Function;

public final class DelegatingFunction2 implements Function {

    public final int mode;
    public final hh2 delegate;

    @Override
    public final Object apply(Object obj) {
        int kind = this.mode;
        // Mode 0 casts the input to fk and any other mode casts it to oh2, so an input of the
        // wrong type throws ClassCastException.
        return kind != 0 ? this.delegate.a((oh2) obj) : this.delegate.a((fk) obj);
    }

    public DelegatingFunction2(hh2 delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }
}
