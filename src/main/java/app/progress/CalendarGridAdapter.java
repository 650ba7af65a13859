package app.progress;

/** The entry kept for a url in WallpaperDownloader.listeners: hands each percentage to its listener. */
public final class CalendarGridAdapter {
    public final ProgressListener listener;

    public CalendarGridAdapter(ProgressListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        listener.onProgress(progress);
    }
}
