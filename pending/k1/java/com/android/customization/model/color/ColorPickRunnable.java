package com.android.customization.model.color;

import app.ads.MultiCallback;
import app.callbacks.ColorOptionsHolder;
import app.colors.ColorManager;
import coloroptions.ColorOptionsController;

/**
 * Hands a colour result on, by kind: 0 tells the colour section (the switch's section, through
 * the callback's ColorPickerFragment) whether the colour feature is on, 3 tells a colour-options
 * section the same, 4 switches the applied colour of the ColorManager on or off (run on its
 * executor), and the two-argument form reports an apply to its holder (done or failed).
 */
public final class ColorPickRunnable implements Runnable {
    public final Object owner;
    public final boolean value;
    public final int kind;
    public final ColorOptionsHolder holder;

    public ColorPickRunnable(Object owner, boolean value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
        this.holder = null;
    }

    public ColorPickRunnable(boolean value, ColorOptionsHolder holder) {
        this.owner = null;
        this.value = value;
        this.kind = 2;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ColorPickerFragment fragment = (ColorPickerFragment) ((MultiCallback) owner).getTarget();
                ColorOptionsView view = (ColorOptionsView) fragment.getOptionsView();
                if (view.listener != null) view.listener.getStateLiveData().setValue(value);
                return;
            }
            case 3: {
                ColorOptionsController controller = (ColorOptionsController) ((MultiCallback) owner).getTarget();
                if (controller.listener != null) controller.listener.getStateLiveData().setValue(value);
                return;
            }
            case 4:
                ((ColorManager) owner).colorState.setEnabled(value);
                return;
            default:
                if (value) {
                    holder.onSuccess();
                } else {
                    holder.onError(null);
                }
        }
    }
}
