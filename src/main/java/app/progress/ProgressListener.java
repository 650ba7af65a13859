package app.progress;

/** Told how far the download of one url has come, in percent. */
public interface ProgressListener {
    void onProgress(int progress);
}
