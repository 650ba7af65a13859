package androidx.window.embedding;

import app.task.MultiTypeHolder;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.extensions.core.util.function.Consumer;
import androidx.work.WorkerKt;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import rd.LongCheck;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import rd.LongCheck;

// Shared holder for several captured callbacks; which one runs depends on the interface method called and on a.
public final class e implements Consumer, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, LongCheck {
    /**
     * The constructor does no checks, so a target or argument of the wrong type only fails with a
     * ClassCastException when a method runs.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public e(int kind, Object target, Object argument) {
        a = kind;
        b = target;
        c = argument;
    }

    @Override
    public void accept(Object value) {
        // accept, attachCompleter and check ignore a; only execute switches on it. The split list
        // is handed on as it came: the library's own callback translates it through
        // EmbeddingCompat's private adapter, which has no public call.
        EmbeddingCompat compat = (EmbeddingCompat) this.c;
        List list = (List) value;
        ((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) b).onSplitInfoChanged(list);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The value returned here is what CallbackToFutureAdapter uses as the future's debug tag.
        yb.a_2 block = (yb.a_2) c;
        ((Executor) b).execute(() -> {
            try {
                completer.set(block.invoke());
            } catch (Throwable t) {
                completer.setException(t);
            }
        });
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public boolean check(long value) {
        // Short-circuit: the second check runs only when the first one passes.
        return ((LongCheck) b).check(value) && ((LongCheck) c).check(value);
    }

    @Override
    public Object execute() {
        switch (a) {
            case 2:
                return Uploader.a((Uploader) b, (TransportContext) this.c);
            case 3:
                {
                    Iterable events = (Iterable) this.c;
                    return Uploader.e((Uploader) b, events);
                }
            // Every kind other than 2 and 3 ends up here, so c must then be a HashMap.
            default:
                {
                    HashMap counts = (HashMap) this.c;
                    return Uploader.h((Uploader) b, counts);
                }
        }
    }
}
