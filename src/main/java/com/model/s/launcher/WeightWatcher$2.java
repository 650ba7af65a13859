/*
 * Stores the memory service taken from the binder into WeightWatcher when the bind connects, and
 * clears it when the bind drops.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** WeightWatcher's connection to MemoryTracker: the rows are built once the service is bound. */
public final class WeightWatcher$2 implements ServiceConnection {
    private final WeightWatcher watcher;

    public WeightWatcher$2(WeightWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        WeightWatcher.setMemoryService(watcher, ((MemoryTracker.MemoryTrackerInterface) service).getService());
        // The rows are built after the service is stored so their first update can read it.
        watcher.initViews();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        WeightWatcher.setMemoryService(watcher, null);
    }
}
