/*
 * Gives the launcher one shared executor tied to the main looper. LooperExecutor wraps a Handler:
 * execute runs a task inline when already on that looper's thread and queues it otherwise, while
 * post always queues. The lifecycle methods describe an executor that never stops, and those that
 * would shut it down or wait throw.
 */
package com.model.s.launcher.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** The launcher's shared executors. MAIN_EXECUTOR runs tasks on the main (UI) thread. */
public final class Executors {

    /**
     * Made when the class first loads; Looper.getMainLooper works from any thread, so the first
     * use need not be on the main thread.
     */
    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());

    private Executors() {
    }

    /** Runs each task on its looper's thread, in the order posted. It cannot be shut down. */
    public static class LooperExecutor extends AbstractExecutorService {
        private final Handler mHandler;

        public LooperExecutor(Looper looper) {
            mHandler = new Handler(looper);
        }

        public Handler getHandler() {
            return mHandler;
        }

        public Looper getLooper() {
            return mHandler.getLooper();
        }

        @Override
        public void execute(Runnable runnable) {
            // On the looper's own thread the task runs now, ahead of tasks already queued; from
            // other threads it joins the queue.
            if (mHandler.getLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                mHandler.post(runnable);
            }
        }

        /**
         * Always queues, even on the looper's thread, so the task runs after the current message
         * returns.
         */
        public void post(Runnable runnable) {
            mHandler.post(runnable);
        }

        @Override
        public void shutdown() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Runnable> shutdownNow() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isShutdown() {
            // Always false, because shutdown is refused.
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            throw new UnsupportedOperationException();
        }
    }
}
