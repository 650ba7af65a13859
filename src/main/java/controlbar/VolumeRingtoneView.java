/*
 * Ring-volume bar of a control-center detail page, driving STREAM_RING through StreamVolume; after
 * a drag, LevelBarView tells changeListener the level.
 */
package controlbar;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

/** Ring volume bar: its level is AudioManager.STREAM_RING in percent of the stream's maximum. */
public class VolumeRingtoneView extends LevelBarView {
    public VolumeRingtoneView(Context context) {
        super(context);
    }

    public VolumeRingtoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeRingtoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int readLevel() {
        return StreamVolume.read(getContext(), AudioManager.STREAM_RING);
    }

    @Override
    protected void writeLevel(int percent) {
        // When Do Not Disturb refuses the change, StreamVolume swallows the SecurityException, so
        // the bar keeps and reports the dragged level while the ring volume stays as it was.
        StreamVolume.write(getContext(), AudioManager.STREAM_RING, percent);
    }
}
