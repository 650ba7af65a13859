package preview;

import android.content.Context;

/** The screen that a row of search keywords opens the search from. */
public final class SearchHost {
    public final Context context;

    public SearchHost(Context context) {
        this.context = context;
    }
}
