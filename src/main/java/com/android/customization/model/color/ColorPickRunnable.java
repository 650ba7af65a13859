package com.android.customization.model.color;

import app.callbacks.ColorOptionsHolder;
import app.colors.ColorManager;

/**
 * A colour step handed to an executor or a handler, chosen by kind:
 * 4: switches the applied colour of a ColorManager (target) on or off, as its executor's task;
 * 5 (the (done, holder) form): tells the holder how removing a colour choice ended: success when
 * the colour was switched off, an error without a cause when it was not.
 * The colour pickers' kinds 0 and 3 (posted by app.ads.MultiCallback) are in the full copy,
 * pending/k1/java/com/android/customization/model/color/ColorPickRunnable.java, which replaces this
 * file when MultiCallback comes into the build.
 */
public final class ColorPickRunnable implements Runnable {
    public final Object target;
    public final boolean value;
    public final int kind;

    public ColorPickRunnable(Object target, boolean value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    public ColorPickRunnable(boolean done, ColorOptionsHolder holder) {
        this(holder, done, 5);
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((ColorManager) target).colorState.setEnabled(value);
                return;
            case 5:
                if (value) {
                    ((ColorOptionsHolder) target).onSuccess();
                } else {
                    ((ColorOptionsHolder) target).onError(null);
                }
                return;
            default:
        }
    }
}
