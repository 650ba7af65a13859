package ads.parsing;

/** The settings of an ad session. */
public final class SessionSettings {
}
