package app.coroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Coroutine helpers of the store's views. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** Cancels the scope's job and so every coroutine that it started. */
    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
