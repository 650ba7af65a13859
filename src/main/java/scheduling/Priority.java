package scheduling;

/** The priority a load callback is registered with. */
public enum Priority {
    DEFAULT
}
