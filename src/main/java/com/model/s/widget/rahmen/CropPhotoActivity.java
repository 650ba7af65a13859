package com.model.s.widget.rahmen;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnorio.lib.landetia.utils.MySurfaceView;
import com.model.s10.launcher.R;

import java.io.IOException;

import app.rahmen.RahmenEventBus;
import app.rahmen.RahmenUpdateEvent;
import java.io.InputStream;

/**
 * Fits a picked picture (the intent's data) into the photo-frame widget's frame (extra widget_id,
 * frame extra frame_name): the picture can be moved and scaled under the frame (surfaceView);
 * "action" saves the framed photo for the widget, "cancel" leaves.
 */
public class CropPhotoActivity extends Activity {
    public int widgetId;
    public String frameName;
    /** The frame drawn over the picture, and the mask of the frame's opening. */
    public int frameRes;
    public int maskRes;
    public MySurfaceView surfaceView;
    /** The widget's frame record, updated by "action" and stored through eventBus. */
    public RahmenUpdateEvent updateEvent;
    public RahmenEventBus eventBus;

    /** The frame's drawables: [0] the frame (also its preview), [1] the mask of its opening. */
    public static int[] getFrameResources(String frameName) {
        return new int[]{R.drawable.widget_preview_photo_frame, R.drawable.widget_preview_photo_frame};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("widget_id", -1);
        frameName = getIntent().getStringExtra("frame_name");
        eventBus = new RahmenEventBus(this, widgetId);
        updateEvent = RahmenEventBus.read(this, widgetId);
        if (frameName != null) {
            updateEvent.frameName = frameName;
        }
        int[] res = getFrameResources(frameName);
        frameRes = res[0];
        maskRes = res[1];

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout stage = new FrameLayout(this);
        surfaceView = new MySurfaceView(this);
        stage.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView frame = new ImageView(this);
        frame.setImageResource(frameRes);
        frame.setScaleType(ImageView.ScaleType.CENTER);
        stage.addView(frame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        root.addView(stage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        TextView cancel = new TextView(this);
        cancel.setId(R.id.cancel);
        cancel.setText(R.string.cancel);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView action = new TextView(this);
        action.setId(R.id.action);
        action.setText(R.string.confirm);
        bar.addView(action, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        // "action" saves the framed photo, then both close the screen (the listener's crop kind).
        cancel.setOnClickListener(new store.ui.ActionClickListener(this, 13));
        action.setOnClickListener(new store.ui.ActionClickListener(this, 13));
        setContentView(root);

        Uri photo = getIntent().getData();
        if (photo != null) {
            try (InputStream in = getContentResolver().openInputStream(photo)) {
                surfaceView.photoBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                surfaceView.photoBitmap = null;
            }
            surfaceView.post(surfaceView::onPhotoLoaded);
        }
    }
}
