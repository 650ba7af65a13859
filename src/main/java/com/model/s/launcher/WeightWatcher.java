/*
 * Shows one process view per process tracked by the bound MemoryTracker service, stacked
 * vertically on translucent black. The service is bound with BIND_AUTO_CREATE in the constructor,
 * bound again on attach if no binding is held, and unbound on detach; mBound records whether a
 * binding is held so unbindService is called only for a live one. Attach and detach send messages
 * 1 and 2 to mHandler.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WeightWatcher extends LinearLayout {

    public WeightWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intent service = new Intent(context, MemoryTracker.class);
        ServiceConnection conn = new WeightWatcher$2(this);
        mConnection = conn;
        mBound = context.bindService(service, conn, Context.BIND_AUTO_CREATE);
        setOrientation(VERTICAL);
        setBackgroundColor(0xC0000000);
    }

    private MemoryTracker mMemoryService;
    private ServiceConnection mConnection;
    private boolean mBound;
    final Handler mHandler = new LauncherMessageHandler(this, 3);

    public final void initViews() {
        removeAllViews();
        // Needs mMemoryService set through setMemoryService first, otherwise this throws
        // NullPointerException; each call rebuilds all children from scratch.
        int[] pids = mMemoryService.getTrackedProcesses();
        for (int i = 0; i < pids.length; i++) {
            WeightWatcher$ProcessWatcher v = new WeightWatcher$ProcessWatcher(this, getContext());
            v.setPid(pids[i]);
            addView(v);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mBound) {
            mBound = getContext().bindService(new Intent(getContext(), MemoryTracker.class),
                    mConnection, Context.BIND_AUTO_CREATE);
        }
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.sendEmptyMessage(2);
        if (mBound) {
            getContext().unbindService(mConnection);
            mBound = false;
        }
    }

    public static MemoryTracker getMemoryService(WeightWatcher watcher) {
        return watcher.mMemoryService;
    }

    public static void setMemoryService(WeightWatcher watcher, MemoryTracker service) {
        watcher.mMemoryService = service;
    }
}
