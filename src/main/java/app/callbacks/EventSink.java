package app.callbacks;

/**
 * Hears the live effect the user picks in an effect list. Its method, onItemSelected(LiveEffectItem),
 * takes com.liveeffectlib.LiveEffectItem, a class not yet written, so it is added with that class.
 */
public interface EventSink {
}
