package store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.widget2.ErrorLogger;
import com.model.s.launcher.util.UIUtil;

/**
 * Told when a purchase unlocked the store's prime themes (PACKAGE.PRIME_THEME_UNLOCK_ACTION, sent by
 * the store host). Kind 0, the store host's: the cached prime flag (ErrorLogger.primeUser) is read
 * again from the stored purchase state, so the store's pages see the unlock without a restart.
 */
public final class PrimeUnlockReceiver extends BroadcastReceiver {
    public final int kind;

    public PrimeUnlockReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            ErrorLogger.primeUser = context.getSharedPreferences(UIUtil.STORE_PREFS, Context.MODE_PRIVATE)
                    .getBoolean(UIUtil.KEY_PRIME_USER, false);
        }
    }
}
