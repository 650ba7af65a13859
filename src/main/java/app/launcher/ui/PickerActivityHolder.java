/*
 * Immutable holder carrying one CustomizationPickerActivity reference, set once at construction.
 */
package app.launcher.ui;

import com.android.wallpaper.picker.CustomizationPickerActivity;

public final class PickerActivityHolder {
    public final CustomizationPickerActivity activity;

    public PickerActivityHolder(CustomizationPickerActivity activity) {
        this.activity = activity;
    }
}
