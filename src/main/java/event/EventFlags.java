package event;

/** Switches read by the icon-shape code. */
public final class EventFlags {
    public static boolean enabled = true;

    private EventFlags() {
    }
}
