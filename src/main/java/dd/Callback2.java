package dd;

/** A piece of work that a task queue runs once, as a task of its own. */
public interface Callback2 {
    void invoke();
}
