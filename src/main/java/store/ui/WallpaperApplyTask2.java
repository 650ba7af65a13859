/*
 * Applies a cropped wallpaper in three phases that AsyncTask runs in order. onPreExecute runs on
 * the UI thread: it shows the activity's progress bar, logs a click event chosen by whether the
 * activity has a uri, and reads the cropped bitmap and the checked wallpaper-type radio button.
 * doInBackground passes that bitmap through the activity's cropBitmap. It then either writes the
 * bitmap to a cache PNG and sets RESULT_OK, or suggests wallpaper dimensions and sets it for the
 * target, and finally hands it to WallpaperSetActivity. onPostExecute hides the progress bar and
 * shows a toast, or finishes the activity in result mode.
 */
package store.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.welrovan.theme.ThemeHelper;
import com.model.s10.launcher.R;

import app.task.AppUtils2;

import java.io.File;

/**
 * Applies the cropped bitmap to the wallpaper.
 */
public final class WallpaperApplyTask2 extends AsyncTask<Void,Void,Boolean> {
    public final WallpaperCropperActivity activity;
    public Bitmap bitmap = null;
    /**
     * -1 is what getCheckedRadioButtonId returns when nothing is checked, and the value also
     * remains if onPreExecute throws. In that case no dimensions are suggested and minDims stays
     * null.
     */
    public int checkedId = -1;
    public final Context context;
    public ProgressBar progressBar;
    /**
     * Chooses the setter branch in doInBackground: 3, 1 and any other value are each handled
     * separately.
     */
    public final int target;

    /**
     * Constructs a new ApplyTask.
     *
     * @param activity the Activity creating this task.
     * @param context the Context under which to run this task.
     * @param target the target to which to apply this wallpaper.
     */
    public WallpaperApplyTask2(WallpaperCropperActivity activity, Context context, int target) {
        super();
        this.activity = activity;
        this.context = context;
        this.target = target;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        try {
            PointF minDims = null;
            bitmap = activity.cropBitmap(bitmap);
            if(this.activity.returnResult) {
                // Any earlier cache file is deleted before the new PNG is written to the same
                // path.
                String decodingCacheFile = this.context.getCacheDir() + File.separator + "temp_wallpaper.png";
                File file = new File(decodingCacheFile);
                if(file.exists()) {
                    file.delete();
                }
                ThemeHelper.saveBitmap(decodingCacheFile, bitmap, Bitmap.CompressFormat.PNG);
                this.activity.setResult(Activity.RESULT_OK);
            } else {
                // Static wallpapers are sized to the screen and scrolling ones to twice its width.
                // On a 1080 by 2340 screen, scroll_type suggests 2160 by 2340 and passes the same
                // minimum to realSetWallpaper.
                if(this.checkedId == R.id.static_type) {
                    minDims = new PointF((float) AppUtils2.screenWidth, (float) AppUtils2.screenHeight);
                    this.activity.wallpaperManager.suggestDesiredDimensions(AppUtils2.screenWidth, AppUtils2.screenHeight);
                    WallpaperUtils.saveSuggestWallpaperDimension(this.activity.getApplicationContext());
                } else if(this.checkedId == R.id.scroll_type) {
                    minDims = new PointF((float)(AppUtils2.screenWidth * 2), (float)AppUtils2.screenHeight);
                    this.activity.wallpaperManager.suggestDesiredDimensions(AppUtils2.screenWidth * 2, AppUtils2.screenHeight);
                    WallpaperUtils.saveSuggestWallpaperDimension(this.activity.getApplicationContext());
                }
                // Target 3 sets the bitmap through WallpaperManager and then again through
                // realSetWallpaper with target 2. Target 1 uses only WallpaperManager, and any
                // other target goes to realSetWallpaper unchanged.
                if(this.target == 3) {
                    this.activity.wallpaperManager.setBitmap(this.bitmap);
                    WallpaperUtils.realSetWallpaper(this.activity, this.bitmap, minDims, 2);
                } else if(this.target == 1) {
                    this.activity.wallpaperManager.setBitmap(this.bitmap);
                } else {
                    WallpaperUtils.realSetWallpaper(this.activity, this.bitmap, minDims, this.target);
                }
            }
            // Runs in both modes, and a uri takes priority over the item's path.
            if(this.activity.uri != null) {
                WallpaperSetActivity.applyFromUri(this.activity, this.activity.uri);
            } else if(this.activity.item != null) {
                WallpaperSetActivity.applyFromBitmap(this.bitmap, this.activity.item.getPath());
            }
            // TRUE only when every step above finished without throwing; errors are printed and
            // turned into FALSE.
            return Boolean.TRUE;
        } catch(OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
        } catch(Exception e2) {
            e2.printStackTrace();
        }
        return Boolean.FALSE;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        this.progressBar.setVisibility(View.INVISIBLE);
        // In result mode the activity finishes whatever the outcome; otherwise a toast reports
        // success or failure.
        if(!this.activity.returnResult) {
            if(result) {
                Toast.makeText(this.activity.getApplicationContext(), R.string.set_wallpaper_success, Toast.LENGTH_LONG).show();
            } else {
                ((ProgressBar) this.activity.findViewById(R.id.progressBar1)).setVisibility(View.INVISIBLE);
                Toast.makeText(this.activity.getApplicationContext(), R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.activity.finish();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressBar = (ProgressBar) this.activity.findViewById(R.id.progressBar1);
        this.progressBar.setVisibility(View.VISIBLE);
        if(this.activity.uri == null) {
            MobclickThemeReceiver.logEvent(this.activity.getApplicationContext(), "theme_wallpaper_click_set_wallpaper");
        } else {
            MobclickThemeReceiver.logEvent(this.activity.getApplicationContext(), "theme_mine_click_set_wallpaper");
        }
        try {
            this.bitmap = this.activity.cropper.getCroppedBitmap();
            this.checkedId = this.activity.typeGroup.getCheckedRadioButtonId();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
