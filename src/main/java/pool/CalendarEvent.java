package pool;

/** An entry that a pooling app.callbacks2.PooledSource keeps for reuse. */
public class CalendarEvent {
}
