package ads_mobile_sdk;

import android.os.Process;

/** Runs the SDK's background work at the thread priority it was queued with. */
public final class bd3 {
    private bd3() {
    }

    /** Sets the running thread's priority (when one is given), then runs the work. */
    public static void a(Integer priority, Runnable work) {
        if (priority != null) {
            Process.setThreadPriority(priority);
        }
        if (work != null) {
            work.run();
        }
    }
}
