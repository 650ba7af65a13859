package com.model.s.widget.rahmen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.rahmen.RahmenEventBus;
import app.rahmen.RahmenUpdateEvent;

/**
 * The first step of a new photo-frame widget (extras widget_id, is_drop_widget): the frames to
 * choose from. A tap keeps the frame as the widget's record and tells the launcher
 * ("com.model.s..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO", which places the widget and goes on to the
 * picture picker), then closes.
 */
public class SelectRahmenActivity extends Activity {
    public static final String ACTION_SELECT_RAHMEN_TO_PHOTO = "com.model.s..rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO";
    /** The frames offered, by name; CropPhotoActivity.getFrameResources gives each one's drawables. */
    public static final String[] FRAMES = {"photo_frame"};

    public int widgetId;
    public boolean isDropWidget;
    public boolean isNewWidget;

    public static void start(Context context, int widgetId, boolean isDropWidget, boolean isNewWidget) {
        Intent intent = new Intent(context, SelectRahmenActivity.class)
                .putExtra("widget_id", widgetId)
                .putExtra("is_drop_widget", isDropWidget)
                .putExtra("is_new_widget", isNewWidget);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("widget_id", -1);
        isDropWidget = getIntent().getBooleanExtra("is_drop_widget", false);
        isNewWidget = getIntent().getBooleanExtra("is_new_widget", false);
        LinearLayout root = new LinearLayout(this);
        for (String frame : FRAMES) {
            ImageView preview = new ImageView(this);
            preview.setImageResource(CropPhotoActivity.getFrameResources(frame)[0]);
            preview.setContentDescription(frame);
            preview.setOnClickListener(v -> select(frame));
            root.addView(preview);
        }
        setContentView(root);
    }

    /** Keeps frame as the widget's frame (its photos stay) and tells the launcher. */
    public void select(String frame) {
        RahmenUpdateEvent record = RahmenEventBus.read(this, widgetId);
        record.frameName = frame;
        new RahmenEventBus(this, widgetId).post(record);
        sendBroadcast(new Intent(ACTION_SELECT_RAHMEN_TO_PHOTO)
                .setPackage(getPackageName())
                .putExtra("widget_id", widgetId)
                .putExtra("is_drop_widget", isDropWidget));
        finish();
    }
}
