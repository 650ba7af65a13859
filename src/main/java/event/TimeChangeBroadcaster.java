package event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hands the system's clock broadcasts (minute tick, time set, time zone, date change) to the
 * registered clocks on the main thread. Clocks register when attached and unregister when
 * detached; they are held weakly. The receiver is registered once, on the application context,
 * when the first clock of that application registers.
 */
public final class TimeChangeBroadcaster {
    public static final ArrayList<WeakReference<TimeChangeListener>> listeners = new ArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static BroadcastReceiver receiver;
    /** The application the receiver is registered on: a clock of another application registers it there too. */
    private static Context registeredOn;

    private TimeChangeBroadcaster() {
    }

    public static void register(Context context, TimeChangeListener listener) {
        if (listener == null) return;
        synchronized (listeners) {
            for (WeakReference<TimeChangeListener> ref : listeners) {
                if (ref.get() == listener) return;
            }
            listeners.add(new WeakReference<>(listener));
            Context app = context == null ? null : context.getApplicationContext();
            if (app != null && (receiver == null || registeredOn != app)) {
                registeredOn = app;
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        dispatch(intent.getAction());
                    }
                };
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_TIME_TICK);
                filter.addAction(Intent.ACTION_TIME_CHANGED);
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                filter.addAction(Intent.ACTION_DATE_CHANGED);
                app.registerReceiver(receiver, filter);
            }
        }
    }

    public static void unregister(TimeChangeListener listener) {
        synchronized (listeners) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                TimeChangeListener l = listeners.get(i).get();
                if (l == null || l == listener) listeners.remove(i);
            }
        }
    }

    static void dispatch(String action) {
        ArrayList<WeakReference<TimeChangeListener>> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (WeakReference<TimeChangeListener> ref : copy) {
            final TimeChangeListener listener = ref.get();
            if (listener == null) continue;
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                handler.post(listener::onTimeTick);
            } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                handler.post(listener::onDateChange);
            } else {
                handler.post(listener::onTimeChange);
            }
        }
    }
}
