package rgbcolor;

import android.app.Activity;
import android.view.View;

/** One colour slot of the RGB light settings: its swatch view, the settings screen and the slot index. */
public final class RgbColorTarget {
    public final View view;
    public final Activity activity;
    public final int index;

    public RgbColorTarget(View view, Activity activity, int index) {
        this.view = view;
        this.activity = activity;
        this.index = index;
    }
}
