package com.spx.egl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.TextureView;

import app.task.EglSurfaceHolder;
import ea.VideoRenderer;

/**
 * Plays a video (videoSource, videoWidth x videoHeight) looped on a texture: while the texture is
 * there (running) a GL thread draws the video's frames into it, fed by mediaPlayer, which starts
 * as soon as it is prepared.
 */
public class MPlayerView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer;
    public String videoSource;
    public int videoWidth;
    public int videoHeight;
    /** Set while the texture exists; the GL thread runs as long as it is set. */
    public volatile boolean running;

    public MPlayerView(Context context) {
        this(context, null);
    }

    public MPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        running = true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        running = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** The EGL display, context and surface that the GL thread draws with. */
    public EglSurfaceHolder eglHolder;
    /** Draws the video's frames; set up on the GL thread. */
    public VideoRenderer renderer;
}
