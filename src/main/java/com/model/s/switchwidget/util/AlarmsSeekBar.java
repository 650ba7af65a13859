/*
 * Slider row for the alarm stream. Both constructors run init, which inflates the shared
 * ringtone-row layout into this frame and retitles its label for alarms. It then ranges the bar
 * from the stream's maximum and current volume, and registers this view as the bar's listener. The
 * two tracking callbacks do nothing; all work happens in onProgressChanged.
 */
package com.model.s.switchwidget.util;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.model.s.launcher.data.UserFonts;
import com.model.s10.launcher.R;

/**
 * Slider row bound to the alarm stream volume, on the same layout as MediaSeekBar and
 * RingtoneSeekBar. Moving it sets the alarm volume and shows the level the stream took.
 */
public class AlarmsSeekBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public SeekBar seekBar;
    public AudioManager audioManager;

    public AlarmsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlarmsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        LayoutInflater.from(getContext()).inflate(R.layout.switchwidget_ringtoneseekbar, this, true);
        TextView textView = findViewById(R.id.title);
        textView.setText(R.string.switch_seekbar_alarm);
        Typeface typeface = UserFonts.getTypefaceFromPref(getContext());
        if (typeface != null) {
            textView.setTypeface(typeface, UserFonts.getTypefaceStyleFromPref(getContext()));
        }
        // White is applied whether or not a user font was found.
        textView.setTextColor(getContext().getResources().getColor(android.R.color.white));
        seekBar = findViewById(R.id.seekbar);
        // The max is set before the progress, since setProgress clamps to whatever max is current.
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user moves write the volume; the setProgress below re-enters this method with
        // fromUser false, so it cannot loop.
        if (fromUser) {
            // Flag 0 changes the volume without showing the system volume panel or playing a
            // sound.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
