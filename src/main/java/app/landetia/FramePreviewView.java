/*
 * Shows a preview of a photo-frame widget. The constructor inflates the preview layout and reads
 * the saved image index. loadPhoto either downloads the frame resource for the current frameBean
 * or, when there is none, clears the frame layers and shows a photo decoded from app-private
 * storage. On the download path, PhotoDownloadCallback posts the follow-up work back onto this
 * view when the download succeeds. photoPath records the last path handled, and the save task
 * later persists it.
 */
package app.landetia;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lib.request.Request;
import com.model.s10.launcher.R;
import com.dalnorio.lib.landetia.AddImageView;
import com.dalnorio.lib.landetia.LandeTiaBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class FramePreviewView extends FrameLayout {

    /**
     * Only these two layers are emptied in the no-frame branch of loadPhoto.
     */
    public final int[] frameLayoutIds = {R.id.rl_bg2, R.id.rl_bg3};

    public final Context context;
    public int frameIndex = 0, whichImage = 0;
    public LandeTiaBean frameBean;
    public final ImageView photoImage;
    public String photoPath;

    public FramePreviewView(final Context context) {
        super(context);
        this.context = context;
        final SharedPreferences settings = context.getSharedPreferences("myPrefs",
                Context.MODE_PRIVATE);
        // Defaults to 0 when the preference has never been written.
        whichImage = settings.getInt("mWhichIMG2", 0);
        LayoutInflater.from(context).inflate(R.layout.frame_widget_larger_layout_preview, this, true);
        this.photoImage = findViewById(R.id.iv_photo);
    }

    /**
     * Depth-first walk: AddImageView children are collected but not searched further, while other
     * view groups are descended into, so AddImageViews at any depth end up in out in layout order.
     */
    public static void collectAddImageViews(final ArrayList<AddImageView> out, final ViewGroup root) {
        int n = root.getChildCount();
        for (int i = 0; i < n; i++) {
            final View ch = root.getChildAt(i);
            if (ch instanceof AddImageView) {
                out.add((AddImageView) ch);
            } else if (ch instanceof ViewGroup) {
                collectAddImageViews(out, (ViewGroup) ch);
            }
        }
    }



    public void loadPhoto(final String photoPath) {
        Bitmap photoBitmap = null;
        if (frameBean != null) {
            this.photoPath = photoPath;
            photoImage.setClickable(false);
            String url = frameBean.getDownload_url();
            // The file name is the URL's last segment without its extension: for
            // .../frames/gold.zip it is gold. The URL must have a dot after its last slash, or
            // substring throws.
            String frameFileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
            File downloadFile = new File(new File(context.getExternalFilesDir(null), "res").getAbsolutePath()
                    + "/frame_widget/" + frameFileName);
            Request.Companion.downloadResource(context, url, downloadFile, new PhotoDownloadCallback(this));
        } else {
            for (int layoutId : frameLayoutIds) {
                ViewGroup frameLayout = findViewById(layoutId);
                frameLayout.removeAllViews();
                frameLayout.setBackgroundDrawable(null);
            }
            View borderPhoto = findViewById(R.id.border_photo);
            borderPhoto.setBackgroundDrawable(null);
            photoImage.setVisibility(View.VISIBLE);
            if (photoImage instanceof AddImageView) {
                ((AddImageView) photoImage).clickEnabled = false;
            }
            // An empty path or the placeholder "photo_path_def" leaves the current image and
            // photoPath untouched.
            if (!TextUtils.isEmpty(photoPath) && !TextUtils.equals(photoPath, "photo_path_def")) {
                try (InputStream stream = context.openFileInput(photoPath)) {
                    photoBitmap = BitmapFactory.decodeStream(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.photoPath = photoPath;
                photoImage.setImageBitmap(photoBitmap);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /** The file the framed photo is rendered to when the editor saves (ClickRouter kind 19); null: no saving. */
    public String savePath;
}
