/*
 * Compact media-volume bar of the main grid, on the same STREAM_MUSIC as the detail page's media
 * bar; as a ControlBarView, a drag marks it active and expanded and tells
 * trackLengthChangeListener, and a tap asks for the detail page.
 */
package controlbar;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

/** Media volume bar: its level is AudioManager.STREAM_MUSIC in percent of the stream's maximum. */
public class VolumeControlView extends ControlBarView {
    public VolumeControlView(Context context) {
        super(context);
    }

    public VolumeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int readLevel() {
        return StreamVolume.read(getContext(), AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void writeLevel(int percent) {
        StreamVolume.write(getContext(), AudioManager.STREAM_MUSIC, percent);
    }
}
