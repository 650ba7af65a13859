/*
 * Downloads an image from an http URL, saves it as a PNG named from the URL path, and shows it in
 * a weakly held ImageView. doInBackground runs off the main thread and takes the first argument as
 * the URL. onPostExecute runs on the main thread. imageRef must be set before execution; if it is
 * null or its view is gone, the result is dropped.
 */
package store.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.Toast;

import app.iconpack.AppInitializer;
import app.util3.LauncherUtils;

import com.model.s10.launcher.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

public final class RemoteBitmapTask extends AsyncTask {
    public final AsyncOwner owner;
    /**
     * Held weakly, so a pending download does not keep a closed screen's ImageView alive.
     */
    public WeakReference imageRef;

    public RemoteBitmapTask(AsyncOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] url) {
        Context context = owner.context;
        HttpURLConnection conn = null;
        String[] imageUrl = (String[])url;

        Uri fileUri = Uri.parse(imageUrl[0]);

        // Only the exact scheme "http" is downloaded; https and file URIs return null.
        if (fileUri.getScheme().equals("http")) {
            String path = fileUri.getPath();
            int end = path.lastIndexOf(".");
            int start = path.lastIndexOf("/") + 1;
            // For /img/sky.jpg, start is 5 and end is 8, so the name is "sky" and the file is
            // sky.png. If the last dot comes before the last slash, the whole path is used as the
            // name.
            String name = start <= end ? path.substring(start, end) : path;
            Bitmap bitmap = null;
            InputStream in = null;

            try {
                Pair pair = AppInitializer.openStream(context, fileUri);
                in = (InputStream)pair.first;
                conn = (HttpURLConnection)pair.second;


                bitmap = BitmapFactory.decodeStream(in);

                AppInitializer.saveBitmap(bitmap, name + ".png");
            } catch (Exception e) {
                // a toast needs a looper, so it is shown on the main thread
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_SHORT).show());
                e.printStackTrace();
            } finally {
                // The finally block closes and disconnects on both success and failure. conn stays
                // null if openStream threw.
                LauncherUtils.closeInputQuietly(in);
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // If opening or decoding failed, bitmap is null and onPostExecute clears the image.
            return bitmap;
        } else {
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object bitmap) {
        Bitmap result = (Bitmap) bitmap;
        if (this.imageRef != null && this.imageRef.get() != null) {
            ((ImageView)this.imageRef.get()).setImageBitmap(result);
        }
    }
}
