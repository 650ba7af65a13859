package com.android.customization.model.color;

import app.ads.MultiCallback;
import app.callbacks.ColorOptionsHolder;
import app.colors.ColorManager;
import coloroptions.ColorOptionsController;

/**
 * A colour step handed to an executor or a handler, chosen by kind:
 * 0 tells the colour section (the switch's section, through the callback's ColorPickerFragment)
 * whether the colour feature is on; 3 tells a colour-options section the same;
 * 4 switches the applied colour of a ColorManager (target) on or off, as its executor's task;
 * 5 (the (done, holder) form): tells the holder how removing a colour choice ended: success when
 * the colour was switched off, an error without a cause when it was not.
 * This is the full copy of src/main/java/com/android/customization/model/color/ColorPickRunnable.java
 * (kinds 4 and 5), which it replaces when it moves in.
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
            case 0: {
                ColorPickerFragment fragment = (ColorPickerFragment) ((MultiCallback) target).target;
                ColorOptionsView view = (ColorOptionsView) fragment.getOptionsView();
                if (view.listener != null) view.listener.getStateLiveData().setValue(value);
                return;
            }
            case 3: {
                ColorOptionsController controller = (ColorOptionsController) ((MultiCallback) target).target;
                if (controller.listener != null) controller.listener.getStateLiveData().setValue(value);
                return;
            }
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
