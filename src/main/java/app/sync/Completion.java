package app.sync;

import java.util.concurrent.CountDownLatch;

/** Lets a thread wait (latch) until work done on another thread calls done(). */
public class Completion {
    public final CountDownLatch latch = new CountDownLatch(1);

    public void done() {
        latch.countDown();
    }
}
