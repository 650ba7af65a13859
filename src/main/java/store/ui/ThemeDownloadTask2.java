/*
 * An AsyncTask in three phases. onPreExecute, on the UI thread, zeroes the button's progress.
 * doInBackground copies the response into file in 8 KB chunks and publishes whole percentages.
 * onPostExecute either resets the button or starts WallpaperTask on the downloaded file. The
 * target file is fixed in the constructor, which also creates the destination folder when it is
 * missing; file is then shared by the background copy and the final step.
 */
package store.ui;

import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.task.WallpaperTask;
import app.widget2.ErrorLogger;

/**
 * The theme download screen's download (ThemeDownloadActivity): fetches the theme's zip from url
 * into destinationDir, moving the screen's download button from 1 (percent done) to 2 (apply),
 * then hands the file to WallpaperTask, which unpacks it into ErrorLogger.storagePath + its name
 * up to the first dot. A failed download puts the button back to 0.
 */
public final class ThemeDownloadTask2 extends AsyncTask<Void, Integer, Boolean> {
    public final ThemeDownloadActivity activity;
    public final String url;
    public final File file;
    public final AppCompatActivity host;

    public ThemeDownloadTask2(ThemeDownloadActivity activity, String url, String destinationDir, AppCompatActivity host) {
        this.activity = activity;
        this.url = url;
        this.host = host;
        // A null destinationDir falls back to ErrorLogger.storagePath.
        File dir = new File(destinationDir == null ? ErrorLogger.storagePath : destinationDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the last path segment of url after each %20 becomes a space, e.g.
        // ".../dark%20blue.zip" gives "dark blue.zip"; a null url gives "theme.zip".
        String name = url == null ? "theme.zip" : new File(url.replace("%20", " ")).getName();
        this.file = new File(dir, name);
    }

    @Override
    protected void onPreExecute() {
        activity.downloadButton.setProgress(0);
        activity.downloadButton.setState(1);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            URLConnection connection = new URL(com.lib.request.util.LocalServer.rewrite(url)).openConnection();
            // getContentLength is -1 when the response gives no length; then no progress is
            // published until the end.
            int length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (length > 0) {
                        // done is a long so that done * 100 cannot overflow an int on large files;
                        // e.g. 4,096 of 16,384 bytes gives 25.
                        publishProgress((int) (done * 100 / length));
                    }
                }
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return Boolean.FALSE;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        activity.downloadButton.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        // Boolean.TRUE.equals also treats a null result as a failure.
        if (!Boolean.TRUE.equals(ok)) {
            activity.downloadButton.setState(0);
            return;
        }
        // Sets 100 explicitly, because no progress was published when the length was unknown.
        activity.downloadButton.setProgress(100);
        activity.downloadButton.setState(2);
        String name = file.getName();
        // The cut is at the first dot, so "a.b.zip" unpacks to storagePath + "a/".
        int dot = name.indexOf('.');
        String dest = ErrorLogger.storagePath + (dot >= 0 ? name.substring(0, dot) : name) + "/";
        new WallpaperTask(file.getPath(), dest, host).execute(new Void[0]);
    }
}
