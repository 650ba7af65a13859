package com.android.customization.model.color;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * The picker's colour section: the options chosen (selectedOptions, the first of them as
 * selectedOption), the page shown (selection), the loader that applies them, and whether a colour
 * goes to every icon (applyAllIcons). dataHolder's value tells the section's view whether the
 * colour feature is on; activeEvent is the apply that is still running, if any.
 */
public class ColorSectionController {
    public static Object activeEvent;

    public ColorLoader loader;
    public boolean applyAllIcons;
    public final ArrayList<ColorOption> selectedOptions = new ArrayList<>();
    public ColorOption selectedOption;
    public Object selection;
    public final DataHolder dataHolder = new DataHolder();

    public ColorSectionController(ColorLoader loader) {
        this.loader = loader;
    }

    /** Holds the section's on/off state for its view to observe. */
    public static final class DataHolder {
        private final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

        public MutableLiveData<Boolean> getLiveData() {
            return liveData;
        }
    }
}
