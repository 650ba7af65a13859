// Stand-in for ironSource / Unity LevelPlay (com.ironsource.sdk:mediationsdk, not served on Maven Central).
// Only the members that the program calls. Initialisation reports failure to the listener the caller
// passes, on the main thread: no ad unit is started, so no ad is loaded or shown.
package com.ironsource.mediationsdk.sdk;

/** Rewarded-video events; none is ever sent by this stand-in, so no reward is granted. */
public interface LevelPlayRewardedVideoListener {
}
