package sidebar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The sidebar's forecast holder (androidx.webkit.internal.f_2 kind 16 reads its context for the
 * selected city and posts the forecast dialog through it): a context and a handler on the main
 * thread.
 */
public class AdapterHolder {
    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdapterHolder(Context context) {
        this.context = context;
    }

    /** Runs r on the main thread. */
    public boolean post(Runnable r) {
        return handler.post(r);
    }
}
