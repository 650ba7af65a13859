/*
 * Defers one of four calls until call(), choosing it by the integer id and giving it the two
 * values kept from construction. Cases 1 to 3 use b as the receiver and c as the argument, while
 * case 0 swaps the roles, with c as the task and b as the name supplier.
 */
package com.google.common.util.concurrent;

import ads_mobile_sdk.bo1;
import ads_mobile_sdk.u33;
import ads_mobile_sdk.v13;
import ads_mobile_sdk.z13;

import android.content.Context;

import com.google.common.base.Supplier;

import java.util.concurrent.Callable;

// The id given at construction selects which call is made with the two stored values.
public final class j_2 implements Callable {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.a) {
            case 0:
                // The renaming wrapper is built and run at once, so the task's result or exception
                // comes straight out of call(), and the thread carries the supplied name only
                // while the task runs.
                return Callables.threadRenaming((Callable) this.c, (Supplier) this.b).call();
            case 1:
                return ((bo1) this.b).a((u33) this.c);
            case 2:
                return ((v13) this.b).b((Context) this.c);
            default:
                return ((z13) this.b).c((Context) this.c);
        }
    }
}
