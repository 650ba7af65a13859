// Stand-in for the ironSource / Unity LevelPlay SDK's IronSourceThreadManager (not served on Maven
// Central). Only the members that the program calls, under their shrunk names: the steps that run a
// task and then release the latch a caller waits on.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {
    }

    /** Runs the task, then releases the latch. */
    public static void b(Runnable task, CountDownLatch latch) {
        task.run();
        latch.countDown();
    }

    /** Releases the latch. */
    public static void c(CountDownLatch latch) {
        latch.countDown();
    }
}
