package adid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Connection to the advertising-id service: {@link #getBinder()} waits, off the main thread, for
 * the service's binder and hands it out once.
 */
public final class AdIdServiceConnection implements ServiceConnection {
    public final int kind;
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
    private boolean taken;

    public AdIdServiceConnection(int kind) {
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /** Waits up to 10 seconds for the connection; the binder can be taken only once. */
    public IBinder getBinder() throws InterruptedException {
        if (taken) {
            throw new IllegalStateException("Cannot call get on this connection more than once");
        }
        taken = true;
        IBinder binder = binders.poll(10, TimeUnit.SECONDS);
        if (binder == null) {
            throw new IllegalStateException("Timed out waiting for the service connection");
        }
        return binder;
    }
}
