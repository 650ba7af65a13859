/*
 * Follows a photo through the frame editor under Robolectric, with a server rule active for the
 * class. A 200 x 100 red PNG is written to the cache directory, and FrameEditActivity is opened
 * for widget 4711. A click on the preview leads to a picker whose result is fed back, and the
 * editor then starts NewCropPhotoActivity with the photo uri, the widget id and a mask file. The
 * crop screen's result goes back to the editor, and the apply row saves the photo path in
 * widget_box_pref. A new LandeTiaHostView for the same widget must then show a bitmap the size of
 * the cropped one.
 */
package com.dalnorio.lib.landetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.model.s10.launcher.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.landetia.FramePreviewView;
import app.widget2.LandeTiaHostView;
import stubserver.StubServerRule;

/** Job 51: the frame editor's photo goes through the crop screen to the frame widget. */
@RunWith(RobolectricTestRunner.class)
public class FrameCropTest {
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    @Test
    public void aPickedPhotoIsCroppedIntoTheFrameAndTheWidgetShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The id appears in the stored photo's name and in its preference key.
        int widgetId = 4711;
        File photo = new File(app.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // try-with-resources closes the stream, so the file is complete before the editor reads
        // it.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The widget's tap opens the editor this way (CollectionUtils.startFrameEdit)
        Intent open = new Intent().setClassName(app, "com.dalnorio.lib.landetia.FrameEditActivity")
                .putExtra("widget_id", widgetId).putExtra("frame_name", "");
        // The open intent carries the widget id and an empty frame name.
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class, open).setup().get();
        ShadowActivity editorShadow = shadowOf(editor);

        // A tap on the preview opens the photo picker; the picked photo goes to the crop screen
        editor.previewView.performClick();
        // The picker itself is never run; its result is injected with the photo's file uri as
        // data.
        Intent pick = editorShadow.getNextStartedActivityForResult().intent;
        editorShadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = editorShadow.getNextStartedActivityForResult().intent;
        assertEquals(NewCropPhotoActivity.class.getName(), crop.getComponent().getClassName());
        ArrayList<Uri> uris = crop.getParcelableArrayListExtra("is_select_images_uri");
        assertEquals(Uri.fromFile(photo), uris.get(0));
        assertEquals(widgetId, crop.getIntExtra("widget_id", 0));
        // The editor must have written the mask file to disk before it starts the crop screen.
        assertTrue(new File(crop.getStringExtra("mask_file")).exists());

        // The crop screen: its done button returns the cropped photo
        NewCropPhotoActivity cropper = Robolectric.buildActivity(NewCropPhotoActivity.class, crop).setup().get();
        // Idling lets the crop screen finish loading the photo into its crop view.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(cropper.cropView.photoBitmap);
        cropper.findViewById(R.id.action).performClick();
        ShadowActivity cropShadow = shadowOf(cropper);
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        // Kept so its size can be compared with what the widget shows at the end.
        Bitmap cropped = cropper.resultBitmap;
        // The crop intent is passed as the request, so receiveResult matches it to the editor's
        // pending request for the crop screen.
        editorShadow.receiveResult(crop, cropShadow.getResultCode(), cropShadow.getResultIntent());
        String stored = editor.photoPath;
        // The path doubles as the failure message, and it must start with the widget's photo
        // prefix.
        assertTrue(stored, stored.startsWith("frame_widget_" + widgetId + "_photo"));
        assertNotNull(((BitmapDrawable) editor.previewView.photoImage.getDrawable()).getBitmap());

        // Saving stores the photo for the widget, which shows it
        editor.binding.applyRow.performClick();
        String key = "frame_widget_" + widgetId + "_photo_path";
        // Polls up to 200 times at 50 ms, idling the looper each time, until the preference holds
        // the same path the editor kept.
        for (int i = 0; i < 200 && !stored.equals(app.getSharedPreferences("widget_box_pref", 0).getString(key, "")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(stored, app.getSharedPreferences("widget_box_pref", 0).getString(key, ""));
        assertTrue(editor.isFinishing());
        // A fresh host view for the same widget id must show the saved photo in the preview that
        // is its first child.
        FramePreviewView shown = (FramePreviewView) new LandeTiaHostView(app, widgetId).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) shown.photoImage.getDrawable()).getBitmap();
        assertEquals(cropped.getWidth(), bitmap.getWidth());
        assertEquals(cropped.getHeight(), bitmap.getHeight());
    }
}
