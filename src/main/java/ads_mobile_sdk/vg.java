package ads_mobile_sdk;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

/** Hands package checksums to the future that waits for them. */
public final class vg {
    private vg() {
    }

    public static void a(CallbackToFutureAdapter.Completer completer, List checksums) {
        completer.set(checksums);
    }
}
