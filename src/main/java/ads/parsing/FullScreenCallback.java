/*
 * Callbacks for a full-screen ad attached to a ComponentActivity, covering activity lifecycle, ad
 * content events and configuration changes. Only handleError suspends, so it alone takes a
 * Continuation.
 */
package ads.parsing;

import android.content.res.Configuration;

import androidx.activity.ComponentActivity;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import coroutines.context.Continuation;

public interface FullScreenCallback {
    void attach(ComponentActivity componentActivity);

    void onAdClicked();

    void onAdDismissed();

    void onAdImpression();

    void onAdShown();

    void onAdSkipped();

    void onConfigurationChanged(Configuration configuration);

    void onDestroy();

    void onPause();

    void onResume();

    Object handleError(FullScreenContentError fullScreenContentError, Continuation continuation);
}
