package mirevel;

/**
 * Mode 0: five seconds after AdManager starts, the start-up quiet time ends (AdManager.active
 * false), and app-open ads may be shown from then on. The notification header's modes 1-3
 * (app/notification) belong to that code.
 */
public final class DelayedRunnable implements Runnable {
    public final int mode;

    public DelayedRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            AdManager.active = false;
        }
    }
}
