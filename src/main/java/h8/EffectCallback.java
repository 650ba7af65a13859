package h8;

/**
 * Hears the live effect the user picks in the effect list.
 */
public interface EffectCallback {
    void onEffectSelected(com.liveeffectlib.LiveEffectItem item);
}
