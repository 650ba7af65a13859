package download;

import java.util.ArrayList;

/** Progress of a live-effect wallpaper download: percent done, failure, and the loaded items. */
public interface LoadCallback {
    void onProgress(int progress);

    void onError();

    void onLoaded(ArrayList jsonData);
}
