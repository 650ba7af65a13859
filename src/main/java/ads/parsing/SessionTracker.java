package ads.parsing;

/** Tracks the ad sessions of the app. */
public final class SessionTracker {
}
