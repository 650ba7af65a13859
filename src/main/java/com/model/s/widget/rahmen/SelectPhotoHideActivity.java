package com.model.s.widget.rahmen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * An invisible step of the photo-frame widget (extra widget_id): it opens the system's picture
 * picker and hands the chosen picture to CropPhotoActivity to be fitted into the frame. It closes
 * when the picker does.
 */
public class SelectPhotoHideActivity extends Activity {
    static final int REQUEST_PICK = 1;

    public int widgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("widget_id", -1);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent crop = new Intent(this, CropPhotoActivity.class);
            crop.setData(data.getData());
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            crop.putExtra("widget_id", widgetId);
            startActivity(crop);
        }
        finish();
    }
}
