package ads.parsing;

/**
 * Implements SessionListener without adding or overriding any members at all.
 */
public final class NoOpListenerB implements SessionListener {}
