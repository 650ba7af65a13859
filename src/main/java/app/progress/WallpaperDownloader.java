package app.progress;

import android.text.TextUtils;

import com.midelor.glide.ProgressManager$$ExternalSyntheticLambda1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Progress of image downloads by url. download(url, listener) registers the listener; while a
 * response for that url is read, DispatchTask (kind 0) hands it the percentage, and the entry is
 * dropped at 100. {@code cache} is the same map, cleared when a screen that registered goes away.
 */
public final class WallpaperDownloader {
    public static final Map<String, CalendarGridAdapter> listeners = Collections.synchronizedMap(new HashMap<>());
    public static final Map<String, CalendarGridAdapter> cache = listeners;
    /** Set on every progress-counting body; ProgressSource posts updates only while it is set. */
    public static ProgressManager$$ExternalSyntheticLambda1 listener = new ProgressManager$$ExternalSyntheticLambda1();

    private WallpaperDownloader() {
    }

    public static void download(String url, ProgressListener progressListener) {
        if (TextUtils.isEmpty(url) || progressListener == null) {
            return;
        }
        listeners.put(url, new CalendarGridAdapter(progressListener));
    }
}
