package app.search;

import android.app.Activity;

/**
 * The recent-apps panel of the search screen. Tapping an app starts it from activity and hides the
 * keyboard (ActionClickListener kind 6).
 */
public class SearchPanel {
    public final Activity activity;

    public SearchPanel(Activity activity) {
        this.activity = activity;
    }
}
