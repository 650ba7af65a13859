package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.android.customization.model.color.a_2;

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
    /** Told when the clip is written or fails (an app.ui.UiCallbackHandler). */
    public Object listener;
    public ExecutorService executor;

    public FrameExtractTask(String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
