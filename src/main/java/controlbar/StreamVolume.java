/*
 * Converts between a stream's volume steps and percent for the volume bars; without an
 * AudioManager, a read gives 0 and a write does nothing.
 */
package controlbar;

import android.content.Context;
import android.media.AudioManager;

/** Stream volume in percent of the stream's maximum. */
final class StreamVolume {
    private StreamVolume() {
    }

    static int read(Context context, int stream) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return 0;
        }
        int max = am.getStreamMaxVolume(stream);
        // A stream that reports no steps reads as 0 instead of dividing by zero; otherwise the
        // result truncates, so 8 of 15 steps gives 53.
        return max <= 0 ? 0 : am.getStreamVolume(stream) * 100 / max;
    }

    static void write(Context context, int stream, int percent) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        int max = am.getStreamMaxVolume(stream);
        try {
            // Rounds to the nearest step, so 50 percent of 15 steps sets 8; flags 0 asks for no
            // volume panel or sound.
            am.setStreamVolume(stream, Math.round(max * percent / 100f), 0);
        } catch (SecurityException e) {
            // Do Not Disturb refuses ring changes without notification-policy access
        }
    }
}
