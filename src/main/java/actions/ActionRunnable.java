package actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.InputStream;

import app.landetia.FramePreviewView;
import app.landetia.PhotoDownloadCallback;

import com.model.s10.launcher.R;

/**
 * Work posted to a view's queue once a download is done; kind picks the work. Kind 8 (target a
 * PhotoDownloadCallback): the frame of a photo-frame preview has arrived, so the preview draws it
 * over the photo (the downloaded frame picture, res/frame_widget/&lt;name&gt; in the app's external
 * files) and shows the photo chosen for the widget.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 8) {
            return;
        }
        FramePreviewView preview = ((PhotoDownloadCallback) target).owner;
        if (preview.frameBean == null) {
            return;
        }
        String url = preview.frameBean.getDownload_url();
        String name = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        File frameFile = new File(new File(preview.getContext().getExternalFilesDir(null), "res").getAbsolutePath()
                + "/frame_widget/" + name);
        Bitmap frame = BitmapFactory.decodeFile(frameFile.getAbsolutePath());
        View border = preview.findViewById(R.id.border_photo);
        border.setBackground(frame == null ? null : new BitmapDrawable(preview.getResources(), frame));
        preview.photoImage.setVisibility(View.VISIBLE);
        String photoPath = preview.photoPath;
        if (!TextUtils.isEmpty(photoPath) && !TextUtils.equals(photoPath, "photo_path_def")) {
            try (InputStream stream = preview.getContext().openFileInput(photoPath)) {
                preview.photoImage.setImageBitmap(BitmapFactory.decodeStream(stream));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
