package com.dalnorio.lib.landetia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.model.s.launcher.PathUtils;
import com.model.s10.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.landetia.FramePreviewView;
import app.launcher.ui.ClickRouter;
import app.landetia.FrameRequestCallback;
import app.landetia.FrameThumbAdapter;
import bindings.FrameWidgetEditMainLayoutBinding;
import store.ui.ActionClickListener;

/**
 * The photo-frame widget's editor (id 8030), started by CollectionUtils.startFrameEdit with the
 * extras "widget_id" and "frame_name": the widget's preview on top, the frames that fit its size
 * below (frameId "Frame17", the 4x2 photo wall; the list comes from the frame server and
 * FrameRequestCallback keeps the fitting ones). A tap on a frame shows it in the preview
 * (FrameClickListener); saving (ClickRouter kind 19, then FrameSaveTask) stores the choice for the
 * widget (preferences "widget_box_pref", keys "frame_widget_&lt;id&gt;_*") and closes the screen.
 * A tap on the preview picks a photo (ActionClickListener kind 9), which NewCropPhotoActivity
 * fits into the frame.
 */
public class FrameEditActivity extends AppCompatActivity {
    /** The frame server, and the list's cache key and path. */
    public static final String FRAME_ROOT = "https://res.launcher-assets.example/launcher/";
    public static final String FRAME_CACHE_KEY = "frame_widget_cfg";
    public static final String FRAME_PATH = "frame_widget";

    public FrameWidgetEditMainLayoutBinding binding;
    public FramePreviewView previewView;
    public FrameThumbAdapter adapter;
    public int appWidgetId = -1;
    /** The frame family of the widget's size: "Frame12" (2x2 photo wall) or "Frame17" (4x2). */
    public String frameId = "Frame17";
    /** The frames that fit, as the frame list delivered them (LandeTiaBean). */
    public final ArrayList<Object> frameList = new ArrayList<>();
    /** The whole node list last delivered (null until one arrives). */
    public ArrayList<NodeBean<?>> nodeList;
    /** The frame shown in the preview. */
    public LandeTiaBean selectedFrame = new LandeTiaBean();
    /** The photo file (in the app's files) shown in the frame. */
    public String photoPath = "";
    /** The photos picked for the frame's slots; a newly chosen frame takes them over. */
    public final ArrayList<Uri> copyFiles = new ArrayList<>();
    /** Temporary files made while editing; FrameSaveTask deletes them. */
    public final ArrayList<Uri> tempUris = new ArrayList<>();
    /** The analytics event logged when the choice is saved (empty: none). */
    public String eventName = "";
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    /** Starts NewCropPhotoActivity for a picked photo. */
    public ActivityResultLauncher<Intent> cropLauncher;

    public FrameWidgetEditMainLayoutBinding getBinding() {
        return binding;
    }

    public FramePreviewView getPreviewView() {
        return previewView;
    }

    public FramePreviewView getFramePreview() {
        return previewView;
    }

    public FramePreviewView frameView() {
        return previewView;
    }

    public LandeTiaBean getFrameBean() {
        return selectedFrame;
    }

    public LandeTiaBean currentFrame() {
        return selectedFrame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra("widget_id", -1);
        SharedPreferences prefs = getSharedPreferences("widget_box_pref", MODE_PRIVATE);
        String frameName = getIntent().getStringExtra("frame_name");
        if (frameName == null) {
            frameName = prefs.getString(PathUtils.makeKey(appWidgetId, "frame_widget_", "_frame_name"), "");
        }
        selectedFrame.setFrame_name(frameName);
        photoPath = prefs.getString(PathUtils.makeKey(appWidgetId, "frame_widget_", "_photo_path"), "");
        // A picked photo is fitted into the frame on the crop screen; its result (the cropped
        // photo, selected_crop_photo_path) becomes the widget's photo.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                startCrop(uri);
            }
        });
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                onCropped(result.getData());
            }
        });
        binding = DataBindingUtil.setContentView(this, R.layout.frame_widget_edit_main_layout);
        previewView = new FramePreviewView(this);
        previewView.savePath = new File(getFilesDir(), "frame_widget_" + appWidgetId + ".png").getAbsolutePath();
        binding.previewContainer.addView(previewView);
        previewView.loadPhoto(photoPath);
        previewView.setOnClickListener(new ActionClickListener(previewView, 9));
        binding.applyRow.setOnClickListener(new ClickRouter(this, 19));
        adapter = new FrameThumbAdapter(this, binding.recyclerView, this, new ArrayList<>());
        Request.Companion.requestData(this, FRAME_ROOT, FRAME_CACHE_KEY, FRAME_PATH,
                new FrameRequestCallback(this, adapter), new TypeToken<NodeBean<LandeTiaBean>>() { }.getType());
    }

    /** Starts the crop screen (NewCropPhotoActivity) for the picked photo. */
    public void startCrop(Uri uri) {
        Intent intent = new Intent(this, NewCropPhotoActivity.class);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        intent.putParcelableArrayListExtra("is_select_images_uri", uris);
        intent.putExtra("mask_file", maskFile().getAbsolutePath());
        intent.putExtra("widget_id", appWidgetId);
        cropLauncher.launch(intent);
    }

    /**
     * The crop screen's mask: the chosen frame's picture (downloaded to res/frame_widget/&lt;name&gt;
     * in the app's external files, as the preview draws it) or, with none, a clear area of the
     * preview's shape (the photo fills the whole widget).
     */
    private File maskFile() {
        String url = selectedFrame.getDownload_url();
        if (url.lastIndexOf(".") > url.lastIndexOf("/")) {
            File frame = new File(new File(getExternalFilesDir(null), "res").getAbsolutePath()
                    + "/frame_widget/" + url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")));
            if (frame.exists()) {
                return frame;
            }
        }
        int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        int height = "Frame12".equals(frameId) ? width : width / 2;
        if (previewView.getWidth() > 0 && previewView.getHeight() > 0) {
            height = width * previewView.getHeight() / previewView.getWidth();
        }
        File mask = new File(getCacheDir(), "frame_widget_mask_" + appWidgetId + ".png");
        try (FileOutputStream out = new FileOutputStream(mask)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        tempUris.add(Uri.fromFile(mask));
        return mask;
    }

    /** Keeps the cropped photo in the app's files as the widget's photo and shows it in the preview. */
    public void onCropped(Intent data) {
        Uri source = data.getParcelableExtra("selected_photo_file_path");
        Uri crop = data.getParcelableExtra("selected_crop_photo_path");
        if (crop == null) {
            return;
        }
        if (source != null) {
            tempUris.add(source);
        }
        tempUris.add(crop);
        String name = "frame_widget_" + appWidgetId + "_photo_" + System.currentTimeMillis() + ".png";
        try (InputStream in = getContentResolver().openInputStream(crop);
             OutputStream out = openFileOutput(name, MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        copyFiles.clear();
        copyFiles.add(crop);
        selectedFrame.setCopyFiles(copyFiles);
        photoPath = name;
        previewView.loadPhoto(name);
    }
}
