package transition;

/**
 * The change shown when a loaded resource replaces what a view showed before. A target gets it with
 * the resource and may ignore it.
 */
public interface ResourceTransition {
    /** Runs the change on the holder's view; returns false when the holder should set the resource itself. */
    boolean transition(Object resource, Object viewHolder);
}
