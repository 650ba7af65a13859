/*
 * Suspend lambda that refreshes a ThemeHolder: when the coroutine runs, invokeSuspend passes the
 * resumed value to ErrorLogger.throwOnFailure, then calls notifyDataSetChanged and finishes with
 * Unit without suspending.
 */
package store.ui;

import app.widget2.ErrorLogger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeHolder adapter;


    public ThemeNotifyCoroutine(ThemeHolder themeHolder, Continuation continuation) {
        super(2, continuation);
        this.adapter = themeHolder;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ThemeNotifyCoroutine(this.adapter, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create for the given continuation, keeping the
        // same ThemeHolder, and runs it at once.
        return ((ThemeNotifyCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object o) {
        ErrorLogger.throwOnFailure(o);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
