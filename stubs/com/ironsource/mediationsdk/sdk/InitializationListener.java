// Stand-in for ironSource / Unity LevelPlay (com.ironsource.sdk:mediationsdk, not served on Maven Central).
// Only the members that the program calls. Initialisation reports failure to the listener the caller
// passes, on the main thread: no ad unit is started, so no ad is loaded or shown.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InitializationListener {
    void onInitializationComplete();

    default void onInitializationFailed(IronSourceError error) {
    }
}
