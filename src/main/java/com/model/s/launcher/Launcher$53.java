package com.model.s.launcher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The memory views' message handler: kind 2 drives MemoryTracker's sampling loop, any other kind
 * refreshes a WeightWatcher's rows. Messages: 1 start, 2 stop, 3 refresh and repeat after
 * {@link MemoryTracker#UPDATE_RATE}. (LauncherMessageHandler, not yet in the build, holds the
 * same kinds together with the launcher's own.)
 */
public final class Launcher$53 extends Handler {
    public final Object target;
    public final int kind;

    public Launcher$53(Object target, int kind) {
        super(Looper.getMainLooper());
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 2) {
            MemoryTracker tracker = (MemoryTracker) target;
            switch (msg.what) {
                case 1:
                    removeMessages(3);
                    sendEmptyMessage(3);
                    break;
                case 2:
                    removeMessages(3);
                    break;
                case 3:
                    tracker.update();
                    removeMessages(3);
                    sendEmptyMessageDelayed(3, MemoryTracker.UPDATE_RATE);
                    break;
            }
            return;
        }
        WeightWatcher watcher = (WeightWatcher) target;
        switch (msg.what) {
            case 1:
                sendEmptyMessage(3);
                break;
            case 2:
                removeMessages(3);
                break;
            case 3:
                MemoryTracker service = WeightWatcher.getMemoryService(watcher);
                if (service != null) {
                    int[] pids = service.getTrackedProcesses();
                    int count = watcher.getChildCount();
                    boolean same = pids.length == count;
                    for (int i = 0; same && i < count; i++) {
                        WeightWatcher$ProcessWatcher row = (WeightWatcher$ProcessWatcher) watcher.getChildAt(i);
                        boolean found = false;
                        for (int pid : pids) {
                            if (pid == row.mPid) {
                                found = true;
                                break;
                            }
                        }
                        if (found) row.update();
                        else same = false;
                    }
                    if (!same) watcher.initViews();
                }
                removeMessages(3);
                sendEmptyMessageDelayed(3, MemoryTracker.UPDATE_RATE);
                break;
        }
    }
}
