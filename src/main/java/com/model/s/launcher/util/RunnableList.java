package com.model.s.launcher.util;

import java.util.ArrayList;

/**
 * Callbacks to run once, when their owner is destroyed. executeAllAndDestroy runs them in the order they
 * were added; a callback added after that runs at once.
 */
public class RunnableList {
    private ArrayList<Runnable> mList = null;
    private boolean mDestroyed = false;

    public void add(Runnable runnable) {
        if (runnable == null) return;
        if (mDestroyed) {
            runnable.run();
            return;
        }
        if (mList == null) mList = new ArrayList<>();
        mList.add(runnable);
    }

    public void remove(Runnable runnable) {
        if (mList != null) mList.remove(runnable);
    }

    public void executeAllAndDestroy() {
        mDestroyed = true;
        ArrayList<Runnable> list = mList;
        mList = null;
        if (list == null) return;
        for (Runnable runnable : list) {
            runnable.run();
        }
    }
}
