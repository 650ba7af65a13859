/*
 * A volume slider for the music stream: init() inflates the seekbar layout, sets the media icon
 * and label in the user's chosen font, and sizes the SeekBar from AudioManager's maximum and
 * current STREAM_MUSIC volume. Drags go to seekBarListener. While the view is attached,
 * volumeObserver watches the system music volume setting. It is registered in onAttachedToWindow
 * and unregistered in onDetachedFromWindow, so its registration follows the window.
 */
package com.model.s.switchwidget.util;

import android.content.Context;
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

import app.callbacks2.SettingsObserver;
import app.feed.SeekBarChangeHandler;

import com.model.s.launcher.data.UserFonts;
import com.model.s10.launcher.R;

public class MediaSeekBar extends FrameLayout {

    public SeekBar seekBar;
    public AudioManager audioManager;

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both constructors call this. The range is 0 to getStreamMaxVolume, so each progress unit is
     * one volume step: a max of 15 and a current volume of 7 put the thumb at 7 of 15.
     */
    public final void init() {

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

	    LayoutInflater.from(getContext()).inflate(R.layout.switchwidget_ringtoneseekbar, this, true);

        ImageView imageView = (ImageView) findViewById(R.id.icon_lowl);
        imageView.setImageResource(R.drawable.switcher_volumn_media_min);

        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(R.string.switch_seekbar_media);

        // The custom font applies only when the preference yields a typeface, and otherwise the
        // layout's font stays. The text is forced to white either way.
        Typeface typeface = UserFonts.getTypefaceFromPref(getContext());
        if (typeface != null) {
            textView.setTypeface(typeface, UserFonts.getTypefaceStyleFromPref(getContext()));
        }
        textView.setTextColor(getContext().getResources().getColor(android.R.color.white));

        seekBar = (SeekBar) findViewById(R.id.seekbar);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        seekBar.setMax(maxVolume);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar.setProgress(current);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Passing true for notifyForDescendants also reports changes to URIs below the
        // VOLUME_MUSIC setting URI.
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.VOLUME_MUSIC), true, volumeObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This undoes the registration made in onAttachedToWindow, so each attach is paired with
        // one unregister.
        getContext().getContentResolver().unregisterContentObserver(volumeObserver);
        super.onDetachedFromWindow();
    }

    /**
     * Field initializers run right after super() returns, so this and volumeObserver already exist
     * when init() and onAttachedToWindow() register them.
     */
    public final SeekBarChangeHandler seekBarListener = new SeekBarChangeHandler(this, 3);

    /**
     * new Handler() binds to the constructing thread's Looper, so observer callbacks are delivered
     * on that thread.
     */
    public final SettingsObserver volumeObserver = new SettingsObserver(this, new Handler(), 4);
}
