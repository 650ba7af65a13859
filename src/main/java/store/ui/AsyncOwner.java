package store.ui;

import android.content.Context;

/** The owner of background image downloads: the context they run for. */
public class AsyncOwner {
    public final Context context;

    public AsyncOwner(Context context) {
        this.context = context;
    }
}
