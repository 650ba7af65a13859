package app.iconedit;

import android.app.Activity;

/** Builds the rows of the icon chooser of the activity that it belongs to. */
public final class IconListHelper {
    public final Activity activity;

    public IconListHelper(Activity activity) {
        this.activity = activity;
    }
}
