package worker;

import android.os.Handler;
import android.os.Looper;

/** A handler on a worker thread's looper; PrefsCache posts its disk writes to it. */
public class WorkerHandler extends Handler {
    public final int type;

    public WorkerHandler(Looper looper, int type) {
        super(looper);
        this.type = type;
    }
}
