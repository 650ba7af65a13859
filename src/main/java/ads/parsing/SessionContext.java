package ads.parsing;

/** What an ad session runs in. */
public final class SessionContext {
}
