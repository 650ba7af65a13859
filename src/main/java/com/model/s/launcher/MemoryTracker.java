package com.model.s.launcher;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Service that samples the memory use (PSS and private dirty pages) of the tracked processes,
 * the launcher's own process from the start, every five seconds while it runs. WeightWatcher
 * binds it and shows one row per tracked process.
 */
public class MemoryTracker extends Service {
    public static final long UPDATE_RATE = 5000;
    /** Samples kept per process. */
    public static final int HISTORY = 64;

    /** Messages 1 start, 2 stop and 3 run the sampling loop (kind 2 of the launcher's handler). */
    public final Handler mHandler = new LauncherMessageHandler(this, 2);
    private final HashMap<Integer, ProcessMemInfo> mData = new HashMap<>();
    private final ArrayList<Integer> mPids = new ArrayList<>();
    private final IBinder mBinder = new MemoryTrackerInterface();
    private ActivityManager mAm;

    /** One tracked process: its latest values and a ring of past samples, in kB. */
    public static final class ProcessMemInfo {
        public final int pid;
        public final String name;
        public final long startTime;
        public long currentPss;
        public long currentUss;
        public final long[] pss = new long[HISTORY];
        public final long[] uss = new long[HISTORY];
        public long max = 1;
        public int head = 0;

        public ProcessMemInfo(int pid, String name, long startTime) {
            this.pid = pid;
            this.name = name;
            this.startTime = startTime;
        }

        public long getUptime() {
            return System.currentTimeMillis() - startTime;
        }
    }

    public final class MemoryTrackerInterface extends Binder {
        public MemoryTracker getService() {
            return MemoryTracker.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAm = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        startTrackingProcess(Process.myPid(), getPackageName(), System.currentTimeMillis());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mHandler.sendEmptyMessage(1);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        mHandler.sendEmptyMessage(1);
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mHandler.sendEmptyMessage(2);
        super.onDestroy();
    }

    public void startTrackingProcess(int pid, String name, long start) {
        synchronized (mData) {
            if (mData.containsKey(pid)) return;
            mPids.add(pid);
            mData.put(pid, new ProcessMemInfo(pid, name, start));
        }
        update();
    }

    public int[] getTrackedProcesses() {
        synchronized (mData) {
            int[] pids = new int[mPids.size()];
            for (int i = 0; i < pids.length; i++) pids[i] = mPids.get(i);
            return pids;
        }
    }

    public ProcessMemInfo getMemInfo(int pid) {
        synchronized (mData) {
            return mData.get(pid);
        }
    }

    /** Takes one sample of every tracked process. */
    public void update() {
        int[] pids = getTrackedProcesses();
        Debug.MemoryInfo[] infos = null;
        try {
            if (mAm != null) infos = mAm.getProcessMemoryInfo(pids);
        } catch (Exception ignored) {
        }
        synchronized (mData) {
            for (int i = 0; i < pids.length; i++) {
                ProcessMemInfo info = mData.get(pids[i]);
                if (info == null) continue;
                long pss = 0, uss = 0;
                if (infos != null && i < infos.length && infos[i] != null) {
                    pss = infos[i].getTotalPss();
                    uss = infos[i].getTotalPrivateDirty();
                }
                if (pss <= 0 && pids[i] == Process.myPid()) {
                    // No figures from the system: the own process's heap in use.
                    Runtime rt = Runtime.getRuntime();
                    uss = (rt.totalMemory() - rt.freeMemory()) / 1024;
                    pss = uss;
                }
                info.currentPss = pss;
                info.currentUss = uss;
                info.head = (info.head + 1) % HISTORY;
                info.pss[info.head] = pss;
                info.uss[info.head] = uss;
                if (pss > info.max) info.max = pss;
            }
        }
    }
}
