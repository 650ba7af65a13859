package app.imageexec;

import java.util.concurrent.Executor;

/** The executors that image loads hand their results to. */
public final class ImageExecutors {
    /** Runs the result on the thread that delivers it (the loader's own thread). */
    public static final Executor DIRECT = com.bumptech.glide.util.Executors.directExecutor();

    private ImageExecutors() {
    }
}
