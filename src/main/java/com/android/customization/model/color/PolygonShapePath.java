package com.android.customization.model.color;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.model.s10.launcher.R;

/**
 * Watches a volume setting for a volume slider (owner holds a SeekBar with id R.id.seekbar) and
 * moves the slider to the stream's volume when the setting changes elsewhere. Kind 4 watches the
 * ring volume; other kinds the music volume.
 */
public class PolygonShapePath extends ContentObserver {
    public final View owner;
    public final int kind;

    public PolygonShapePath(View owner, Handler handler, int kind) {
        super(handler);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        Context context = owner.getContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        View view = owner.findViewById(R.id.seekbar);
        if (audioManager == null || !(view instanceof SeekBar)) {
            return;
        }
        int stream = kind == 4 ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC;
        ((SeekBar) view).setProgress(audioManager.getStreamVolume(stream));
    }
}
