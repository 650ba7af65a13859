package kc;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The dispatchers that scopes of the program run on: a is the main (UI) thread's. */
public final class s0 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private s0() {
    }
}
