package androidx.work.impl;

import java.util.ArrayList;

import com.welrovan.editlib.ChangeIconSelectActivity;

/**
 * A step posted to the main thread, chosen by kind; kind 1: the icon picker's rows are read
 * (app.task.TaskRunnable2 kind 20), so ChangeIconSelectActivity shows them (loaded false: the pack
 * could not be read).
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object list;
    public final boolean loaded;

    public a_2(Object target, int kind, Object list, boolean loaded) {
        this.target = target;
        this.kind = kind;
        this.list = list;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        ((ChangeIconSelectActivity) target).showRows((ArrayList) list, loaded);
    }
}
