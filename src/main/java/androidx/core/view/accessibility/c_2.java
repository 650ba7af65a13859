package androidx.core.view.accessibility;

import android.content.Context;
import android.os.IBinder;
import android.view.Display;
import android.view.SurfaceControlViewHost;

/** The API 30 calls of the launcher preview, kept apart from the code that runs on older systems. */
public final class c_2 {
    private c_2() {
    }

    /** Marks the start of an API 30 call; there is nothing to prepare. */
    public static void s() {
    }

    /** A view host that draws into the surface the host token stands for, on the given display. */
    public static SurfaceControlViewHost k(Context context, Display display, IBinder hostToken) {
        return new SurfaceControlViewHost(context, display, hostToken);
    }
}
