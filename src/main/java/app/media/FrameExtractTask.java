package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.android.customization.model.color.a_2;

import filter.VideoFilter;

import java.util.concurrent.ExecutorService;

/**
 * What the video-clip screen's export hands to the background clip worker (BackgroundTask kind 19):
 * the input and output paths, the picked video's Uri with the resolver that opens it, the clip's
 * start and end (ms), its frame rate, output size and mode, the progress callback and the
 * completion listener, and the executor that runs the work. It holds the settings only; the worker
 * does the clipping.
 */
public final class FrameExtractTask {
    public final String inputPath;
    public final String outputPath;
    public int frameRate;
    public ContentResolver contentResolver;
    public Context context;
    public Uri sourceUri;
    /** The progress callback (an app.ads.MultiCallback). */
    public Object callback;
    public int outputMode;
    public a_2 outputSize;
    public long startMs;
    public long endMs;
    /** Told when the clip is written or fails. */
    public app.ui.UiCallbackHandler listener;
    public ExecutorService executor;

    public FrameExtractTask(String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    /** What the worker fills in when unset: the filter frames are drawn through (none: unchanged). */
    public VideoFilter filter;
    /** How frames fill the output size; 0 is unset and becomes 1. */
    public int fillMode;
    /** The effect the worker hands on to the clip processor; none is set. */
    public Object effect;
    /** The output bitrate; negative is unset and is derived from the frame area. */
    public int bitrate = -1;
    /** Whether the clip is written without its sound. */
    public boolean mute;
    /** The playback speed of the clip (1 is normal). */
    public float speed = 1f;
    /** Whether the clip is mirrored. */
    public boolean mirror;
}
