package app.callbacks;

import com.liveeffectlib.LiveEffectItem;

/**
 * Hears the live effect the user picks in an effect list.
 */
public interface EventSink {
    void onItemSelected(LiveEffectItem item);
}
