package com.videoclip;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.gallery.imageselector.VideoSelectorActivity;

/**
 * The video clip's start: it picks a video (request 1002, through VideoSelectorActivity, which
 * also clips it) or a picture (1001, the system picker), and hands the result back to its caller.
 */
public class MainActivity extends Activity {
    public static final int REQUEST_PICTURE = 1001;
    public static final int REQUEST_VIDEO = 1002;
    public static boolean initMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMarker = true;
    }

    public void performAction(int requestCode) {
        openPicker(requestCode);
    }

    public void openPicker(int requestCode) {
        Intent intent = requestCode == REQUEST_VIDEO
                ? new Intent(this, VideoSelectorActivity.class)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No picker.
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == REQUEST_PICTURE || requestCode == REQUEST_VIDEO)) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
