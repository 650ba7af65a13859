package event;

/** Marks a value that is passed around as an event; it adds no members. */
public interface Event {
}
