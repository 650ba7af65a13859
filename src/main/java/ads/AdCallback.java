package ads;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;

/** Hears how the ironSource / LevelPlay mediation start ended; either way only a log line. */
public final class AdCallback implements InitializationListener {
    private static final String TAG = "AdHelper";

    @Override
    public void onInitializationComplete() {
        Log.d(TAG, "mediation initialized");
    }

    @Override
    public void onInitializationFailed(IronSourceError error) {
        Log.d(TAG, "mediation not initialized: " + (error == null ? null : error.getErrorMessage()));
    }
}
