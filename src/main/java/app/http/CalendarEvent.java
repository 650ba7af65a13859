package app.http;

/**
 * The HTTP response cache. Its writers lock on it while they mark their entry done, so a body that
 * is being stored is closed and committed once.
 */
public final class CalendarEvent {
}
