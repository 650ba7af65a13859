package h8;

/**
 * Hears the live effect the user picks in the effect list. Its method, onEffectSelected(LiveEffectItem),
 * takes com.liveeffectlib.LiveEffectItem, a class not yet written, so it is added with that class.
 */
public interface EffectCallback {
}
