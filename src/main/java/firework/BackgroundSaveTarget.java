/*
 * Receives a loaded image drawable, writes it as a full-quality JPEG to savePath, and stores that
 * path under the firework_bg_url preference. It then hides the activity's loading view and posts a
 * task to the activity's libgdx app. Only BitmapDrawable results are handled; load start and load
 * failure do nothing.
 */
package firework;

import app.ads.MultiCallback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import app.background.BackgroundTask;
import target.ResourceTarget;
import transition.ResourceTransition;

import com.tcg.libgdxwallpaper.MainActivity;

import java.io.FileOutputStream;

public final class BackgroundSaveTarget extends ResourceTarget {
    public final MultiCallback holder;
    public final String savePath;

    public BackgroundSaveTarget(MultiCallback holder, String savePath) {
        this.holder = holder;
        this.savePath = savePath;
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object o, ResourceTransition transition) {
        Drawable drawable = (Drawable) o;
        if (drawable instanceof BitmapDrawable) {
            // holder.target is cast to MainActivity, so this target works only when the callback
            // wraps that activity.
            MainActivity activity = (MainActivity) holder.target;
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();

            try {
                FileOutputStream fos = new FileOutputStream(savePath);
                try {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    fos.close();
                }
                // Reached only if compressing and closing the stream did not throw. commit()
                // writes synchronously, and registered listeners such as FireworkWallpaper are
                // told the key changed.
                PreferenceManager.getDefaultSharedPreferences(activity)
                        .edit()
                        .putString("firework_bg_url", savePath)
                        .commit();
            } catch (Exception e) {
                Log.e("fwlog", "saveBitmapToSDCard: 报错 " + e.toString());
                e.printStackTrace();
            }
            Log.e("fwlog", "onResourceReady: 下载成功");

            // Runs whether or not the save succeeded, because the try block catches every
            // exception.
            activity.loadingView.setVisibility(View.INVISIBLE);
            activity.gdxApp.postRunnable(new BackgroundTask(this, 18));
        }
    }
}
