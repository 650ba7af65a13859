/*
 * Handles clicks for three unrelated actions, picked by the mode fixed at construction. Mode 0
 * appends an app component to a stored semicolon-separated controls list. Mode 1 sends a chosen
 * image to a system crop activity. Any other mode opens a theme and logs two events. source, data
 * and position are cast differently in each mode, so the constructor arguments must match the mode
 * or the casts in onClick fail.
 */
package app.controls;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ralrorel.Analytics;
import app.handler.CropCallbackHolder;

import helper.AnalyticsHelper;

import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.model.s.launcher.PathUtils;

import codec.AdPayloadCodec;

import java.io.File;

import apps.AppInfo2;
import services.ControlCenterService;

import store.ui.ThemeGridAdapter;

import theme.data.ThemeDataBean;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object source;
    public final Object data;
    public final int position;

    /**
     * Always builds a mode-1 listener: the holder supplies the image selector activity, the int
     * indexes that activity's cropItems, and the image is the picture to crop.
     */
    public ActionClickListener(CropCallbackHolder cropCallbackHolder, int cropCallbackInt, Image cropCallbackImage) {
        this.mode = 1;
        this.source = cropCallbackHolder;
        this.position = cropCallbackInt;
        this.data = cropCallbackImage;
    }

    /**
     * The argument order is position, source, mode, data; mode 0 expects a ControlsMoreAdapter as
     * source and its view holder as data.
     */
    public ActionClickListener(int cropCallbackPosition, Object cropCallbackSource, int cropCallbackMode, Object cropCallbackData) {
        this.mode = cropCallbackMode;
        this.source = cropCallbackSource;
        this.data = cropCallbackData;
        this.position = cropCallbackPosition;
    }

    public final void onClick(View view) {
        int position = this.position;
        Object data = this.data;
        Object source = this.source;
        switch (this.mode) {
            case 0:
                ControlsMoreViewHolder moreHolder = (ControlsMoreViewHolder) data;
                String C = AnalyticsHelper.getControls(moreHolder.key);
                // Only add while fewer than eight controls are stored
                if (C.split(";").length < 8) {
                    // Appends the component plus a separator. For example, seven stored entries
                    // "c1;...;c7;" split into 7, so an eighth is added; once eight are stored the
                    // click does nothing. An empty stored string splits into one element and still
                    // passes.
                    String str = new String(new StringBuilder(C).append(((AppInfo2) ((ControlsMoreAdapter) source).items.get(position)).intent.getComponent()).append(";"));
                    AnalyticsHelper.putControls(moreHolder.key, str);
                    ((ControlsMoreAdapter) source).setting.refreshControls();

                    // The change flag is set only when the setting holds a service.
                    ControlCenterService service = ((ControlsMoreAdapter) source).setting.service;
                    if (service != null) {
                        service.controlsChanged = Boolean.TRUE;
                    }
                    return;
                }
                return;
            case 1:
                CropCallbackHolder callbackHolder = (CropCallbackHolder) source;
                ImageSelectorActivity activity = callbackHolder.activity;

                // Records the crop index on the activity, because request code 1000 alone does not
                // say which item was cropped.
                activity.cropPosition = position;

                StringBuilder sb = new StringBuilder();
                // The default folder is the external cache dir plus "temp". On API 30 and above it
                // is replaced by Download/<package name> under external storage.
                String cropMiscDir = PathUtils.appendAndBuild(sb.append(activity.getExternalCacheDir().getAbsolutePath()), File.separator, "temp");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    cropMiscDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download" + File.separator + activity.getPackageName();
                }

                String tempFileName = PathUtils.numberedName(position, "temp", ".png");
                String cropImageFilePath = PathUtils.concat(cropMiscDir, File.separator, tempFileName);
                CropBitmapItem cropItem = (CropBitmapItem) activity.cropItems.get(position);
                cropItem.cropPath = cropImageFilePath;

                Image image = (Image) data;
                Uri origUri = image.uri;
                String origFilePath = image.path;
                int cropSizeX = activity.cropWidth;
                String cropOutputPath = PathUtils.concat(cropMiscDir, File.separator, tempFileName);
                File tempFolder = new File(cropMiscDir);
                // Creates the folder before the crop app is asked to write into it.
                if (!tempFolder.exists()) {
                    tempFolder.mkdirs();
                }

                File origFile = new File(origFilePath);
                // Aborts with a toast when the source file is missing. cropPath has already been
                // set above at this point.
                if (!origFile.exists()) {
                    Analytics.makeToast(activity, Toast.LENGTH_SHORT, "image file not found").show();
                    return;
                }

                if (origUri == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        origUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", origFile);
                    } else {
                        origUri = Uri.fromFile(origFile);
                    }
                }

                // Aspect and output size both come from cropWidth and cropHeight. For example,
                // 1080 by 1920 locks the crop frame to that ratio and asks for a 1080x1920 PNG.
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cropIntent.setDataAndType(origUri, "image/*");
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("aspectX", cropSizeX);
                cropIntent.putExtra("aspectY", activity.cropHeight);
                cropIntent.putExtra("outputX", cropSizeX);
                cropIntent.putExtra("outputY", activity.cropHeight);
                cropIntent.putExtra("scale", true);

                File cropImageFile = new File(cropOutputPath);
                Uri outputUri = Uri.fromFile(cropImageFile);
                cropIntent.putExtra("output", outputUri);
                cropIntent.putExtra("outputFormat", "PNG");
                cropIntent.resolveActivity(activity.getPackageManager());

                // When no activity handles the crop action, startActivityForResult throws; the
                // catch turns that into a toast.
                try {
                    activity.startActivityForResult(cropIntent, 1000);
                } catch (Exception e) {
                    Analytics.makeToast(activity, Toast.LENGTH_LONG, "No app found").show();
                }
                return;
            default:
                int defaultValue = ThemeDetailActivity.defaultValue;
                ThemeGridAdapter gridAdapter = (ThemeGridAdapter) source;
                ThemeDataBean themeData = (ThemeDataBean) data;
                // Opens the theme, then logs a fixed event and a second one carrying the row, for
                // example "onLineTab_position: 3".
                AdPayloadCodec.openTheme(gridAdapter.context, themeData);
                MobclickThemeReceiver.logEvent(gridAdapter.context, "goToPlayStore");

                MobclickThemeReceiver.logEvent(gridAdapter.context, "onLineTab_position: " + position);
                return;
        }
    }
}
