package ads.parsing;

/**
 * Implements Listener without adding or overriding any members at all.
 */
public final class NoOpListener implements Listener {}
