package appentry;

import android.content.Context;

/** An app found by the search screen, with the context of the launcher that it can be sent to. */
public final class AppEntry {
    public final Context context;

    public AppEntry(Context context) {
        this.context = context;
    }
}
