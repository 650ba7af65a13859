package app.search;

import android.app.Activity;
import android.content.Context;

/**
 * Loads the search screen's hot words (BackgroundTask kind 23): reads HotWord.txt through context and
 * shows the words on activity, or hides the hot-word row when there are none.
 */
public final class HotWordLoader {
    public final Context context;
    public final Activity activity;

    public HotWordLoader(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
