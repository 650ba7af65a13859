/*
 * Alarm-volume bar of a control-center detail page: it reads and writes STREAM_ALARM through
 * StreamVolume, and after a drag LevelBarView tells its changeListener the new percent.
 */
package controlbar;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

/** Alarm volume bar: its level is AudioManager.STREAM_ALARM in percent of the stream's maximum. */
public class VolumeAlarmView extends LevelBarView {
    public VolumeAlarmView(Context context) {
        super(context);
    }

    public VolumeAlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeAlarmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int readLevel() {
        // SliderView calls this from its constructor; getContext() is already set by then, and
        // this class has no fields that would still be unset.
        return StreamVolume.read(getContext(), AudioManager.STREAM_ALARM);
    }

    @Override
    protected void writeLevel(int percent) {
        StreamVolume.write(getContext(), AudioManager.STREAM_ALARM, percent);
    }
}
