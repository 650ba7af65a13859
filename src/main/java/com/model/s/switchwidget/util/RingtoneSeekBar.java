/*
 * A ringer volume slider: init() inflates the seekbar layout, sets the ring icon and label in the
 * user's font, and sizes the SeekBar from AudioManager's maximum and current STREAM_RING volume.
 * While the view is attached, two listeners are live. ringerModeReceiver gets
 * RINGER_MODE_CHANGED_ACTION broadcasts, and volumeObserver watches the VOLUME_RING system
 * setting. Both are registered in onAttachedToWindow and released in onDetachedFromWindow.
 */
package com.model.s.switchwidget.util;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.feed.SeekBarChangeHandler;
import app.task.MultiActionReceiver;

import com.android.customization.model.color.PolygonShapePath;
import com.model.s.launcher.data.UserFonts;
import com.model.s10.launcher.R;

public class RingtoneSeekBar extends FrameLayout {

    public SeekBar seekBar;
    public AudioManager audioManager;
    public static Toast toast;
    public RingtoneSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RingtoneSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Progress is the raw ring volume step, from 0 up to the stream maximum, with one progress
     * unit per step.
     */
    public final void init() {

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

	    LayoutInflater.from(getContext()).inflate(R.layout.switchwidget_ringtoneseekbar, this, true);

        ImageView imageView = (ImageView) findViewById(R.id.icon_lowl);
        imageView.setImageResource(R.drawable.switcher_volumn_ring_min);

        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(R.string.switch_seekbar_ringtone);
        // The font preference is applied only when it yields a typeface. The white text color is
        // set either way.
        Typeface typeface = UserFonts.getTypefaceFromPref(getContext());
        if (typeface != null) {
            textView.setTypeface(typeface, UserFonts.getTypefaceStyleFromPref(getContext()));
        }
        textView.setTextColor(getContext().getResources().getColor(android.R.color.white));

        seekBar = (SeekBar) findViewById(R.id.seekbar);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        seekBar.setMax(maxVolume);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        seekBar.setProgress(current);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        // RECEIVER_EXPORTED lets the system-sent ringer mode broadcast reach this
        // runtime-registered receiver. ContextCompat passes the flag on only where the platform
        // accepts it.
        ContextCompat.registerReceiver(getContext(), ringerModeReceiver, filter, ContextCompat.RECEIVER_EXPORTED);

        // notifyForDescendants is true, so changes below the VOLUME_RING setting URI are reported
        // as well.
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.VOLUME_RING), true, volumeObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onAttachedToWindow having run first.
        getContext().unregisterReceiver(ringerModeReceiver);
        getContext().getContentResolver().unregisterContentObserver(volumeObserver);
        super.onDetachedFromWindow();
    }

    /**
     * Field initializers run right after super() returns, so all three handlers exist before
     * init() and onAttachedToWindow() use them.
     */
    public final SeekBarChangeHandler seekBarListener = new SeekBarChangeHandler(this, 4);

    public final MultiActionReceiver ringerModeReceiver = new MultiActionReceiver(this, 12);

    /**
     * It is passed to registerContentObserver, so it is a ContentObserver. Its Handler binds to
     * the constructing thread's Looper, which delivers its callbacks.
     */
    public final PolygonShapePath volumeObserver = new PolygonShapePath(this, new Handler(), 4);
}
