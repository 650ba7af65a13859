package listeners;

/** Marks a class that is handed on as a listener; the users call it through their own types. */
public interface Listener {
}
