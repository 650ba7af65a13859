package androidx.window.embedding;

import app.task.MultiTypeHolder;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.extensions.core.util.function.Consumer;
import androidx.work.WorkerKt;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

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
        kotlin.jvm.functions.Function0 block = (kotlin.jvm.functions.Function0) c;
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
                // The served Uploader's private step that asks whether events wait for the context.
                // Not pinned: its loadBatch step takes a TransportContext too; nothing builds kind 2.
                return uploaderStep((Uploader) b, "lambda$logAndUpdateState$2", TransportContext.class, (TransportContext) this.c);
            case 3:
                {
                    Iterable events = (Iterable) this.c;
                    // The served Uploader's private step that records a batch as sent.
                    return uploaderStep((Uploader) b, "lambda$logAndUpdateState$5", Iterable.class, events);
                }
            // Every kind other than 2 and 3 ends up here, so c must then be a HashMap.
            default:
                {
                    HashMap counts = (HashMap) this.c;
                    // The served Uploader's private step that records the dropped-event counts.
                    return uploaderStep((Uploader) b, "lambda$logAndUpdateState$7", java.util.Map.class, counts);
                }
        }
    }

    /** Runs one of the served Uploader's private critical-section steps, by its name there. */
    private static Object uploaderStep(Uploader uploader, String name, Class<?> argumentType, Object argument) {
        try {
            java.lang.reflect.Method step = Uploader.class.getDeclaredMethod(name, argumentType);
            step.setAccessible(true);
            return step.invoke(uploader, argument);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
            }
            throw new IllegalStateException(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
