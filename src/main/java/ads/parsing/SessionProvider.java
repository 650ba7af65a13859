package ads.parsing;

/** Gives an ad session what it needs. */
public final class SessionProvider {
}
