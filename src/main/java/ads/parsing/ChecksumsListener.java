/*
 * Receives the checksum list from PackageManager and hands it to vg.a together with the
 * CallbackToFutureAdapter completer supplied at construction.
 */
package ads.parsing;

import android.content.pm.PackageManager;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public final class ChecksumsListener implements PackageManager.OnChecksumsReadyListener {
    public final CallbackToFutureAdapter.Completer completer;

    public ChecksumsListener(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onChecksumsReady(List list) {
        ads_mobile_sdk.vg.a(this.completer, list);
    }
}
