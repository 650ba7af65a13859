package com.dalnorio.lib.landetia;

import android.content.SharedPreferences;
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
import java.util.ArrayList;

import app.landetia.FramePreviewView;
import app.landetia.FrameRequestCallback;
import app.landetia.FrameThumbAdapter;
import bindings.FrameWidgetEditMainLayoutBinding;

/**
 * The photo-frame widget's editor (id 8030), started by CollectionUtils.startFrameEdit with the
 * extras "widget_id" and "frame_name": the widget's preview on top, the frames that fit its size
 * below (frameId "Frame17", the 4x2 photo wall; the list comes from the frame server and
 * FrameRequestCallback keeps the fitting ones). A tap on a frame shows it in the preview
 * (FrameClickListener); saving (ClickRouter kind 19, then FrameSaveTask) stores the choice for the
 * widget (preferences "widget_box_pref", keys "frame_widget_&lt;id&gt;_*") and closes the screen.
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
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                copyFiles.clear();
                copyFiles.add(uri);
                selectedFrame.setCopyFiles(copyFiles);
                previewView.photoImage.setImageURI(uri);
            }
        });
        binding = DataBindingUtil.setContentView(this, R.layout.frame_widget_edit_main_layout);
        previewView = new FramePreviewView(this);
        previewView.savePath = new File(getFilesDir(), "frame_widget_" + appWidgetId + ".png").getAbsolutePath();
        binding.previewContainer.addView(previewView);
        previewView.loadPhoto(photoPath);
        adapter = new FrameThumbAdapter(this, binding.recyclerView, this, new ArrayList<>());
        Request.Companion.requestData(this, FRAME_ROOT, FRAME_CACHE_KEY, FRAME_PATH,
                new FrameRequestCallback(this, adapter), new TypeToken<NodeBean<LandeTiaBean>>() { }.getType());
    }
}
