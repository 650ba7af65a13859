/*
 * Two Robolectric tests of the wallpaper-wall screens. In the first, the guide's start button
 * launches the preview screen. That screen's apply button either shows a toast when its selected
 * list is empty, or asks Android to change the live wallpaper to this app's wall service. In the
 * second, each screen is laid out at a fixed 1080 by 1920 window, its buttons and interval choices
 * must have size and text, and a photo returned from the picker must be listed and counted. The
 * tests reach straight into the preview's selectedImages list and view binding.
 */
package com.midelor.wallpaperwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.midelor.wallpaperwall.service.WallpaperWallServices;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 40: the guide's start button opens the photo screen; applying asks Android to set the wall. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperWallGuideTest {

    @Test
    public void guideOpensThePhotoScreenWhichAsksForPhotosThenSetsTheWall() {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperWallGuideActivity guide = Robolectric.buildActivity(WallpaperWallGuideActivity.class).setup().get();
        guide.findViewById(R.id.wallpaper_wall_start).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so the later null
        // check only sees starts made after this one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperWallPreviewActivity.class.getName(), next.getComponent().getClassName());

        WallpaperWallPreviewActivity preview = Robolectric.buildActivity(WallpaperWallPreviewActivity.class, next).setup().get();
        // Clearing the list forces the empty case whatever the screen loaded when it started.
        preview.selectedImages.clear();
        preview.binding.applyButton.performClick();
        assertEquals(app.getString(R.string.toast_select_at_least_1_photo), ShadowToast.getTextOfLatestToast());
        // Nothing is started when no photo is selected; only the toast answers the click.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // A single entry is enough for apply to go on to the wallpaper change request.
        preview.selectedImages.add("wallpaper_image_a.png");
        preview.binding.applyButton.performClick();
        Intent set = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        // The extra must name this app's own service class as the live wallpaper component.
        assertEquals(new ComponentName(app, WallpaperWallServices.class),
                set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /**
     * Measures and lays out the window's root at exactly 1080 by 1920 pixels, so the sizes checked
     * afterwards come from a known window.
     */
    private static void layOut(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * A view counts as labelled only if its width, its height and the length of its text are all
     * above zero.
     */
    private static void assertLabelled(android.widget.TextView view) {
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0 && view.getText().length() > 0);
    }

    /** The guide shows what the wall is and a start button; the photo screen's buttons and intervals are labelled and picked photos show. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theScreensShowTheirButtonsAndThePickedPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperWallGuideActivity guide = Robolectric.buildActivity(WallpaperWallGuideActivity.class).setup().get();
        layOut(guide);
        android.widget.TextView start = guide.findViewById(R.id.wallpaper_wall_start);
        assertLabelled(start);
        // The start button must take less than half of the 1920-pixel height.
        assertTrue(start.getHeight() < 960);

        WallpaperWallPreviewActivity preview = Robolectric.buildActivity(WallpaperWallPreviewActivity.class).setup().get();
        layOut(preview);
        assertLabelled(preview.binding.applyButton);
        assertLabelled(preview.binding.startButton);
        for (android.widget.RadioButton interval : new android.widget.RadioButton[]{preview.binding.interval10min,
                preview.binding.interval30min, preview.binding.interval1hour, preview.binding.interval12hours}) {
            assertLabelled(interval);
        }
        // the row's add card opens the photo picker; the picked photo is listed and counted
        android.view.View add = preview.binding.recyclerView.getChildAt(0);
        // The first child of the row is the add card, and its mark must have been given a width.
        assertTrue(add.findViewById(R.id.wallpaper_wall_preview_mark).getWidth() > 0);
        add.performClick();
        // The click queues a request for a result; it is answered below with a file Uri of a 40 by
        // 60 PNG written to the cache directory.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.File file = new java.io.File(app.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(preview).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
        // The label text formatted with a count of 1 is what the screen should show once the
        // picked photo is taken in.
        String one = app.getString(R.string.wallpaper_select_img_label, 1);
        // Polls up to 100 times with 20 ms sleeps, about two seconds, idling the main looper each
        // round so that work posted to it after the result can run.
        for (int i = 0; i < 100 && !one.contentEquals(preview.binding.selectLabel.getText()); i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(one, preview.binding.selectLabel.getText().toString());
        // Two items: the add card plus the one picked photo.
        assertEquals(2, preview.binding.recyclerView.getAdapter().getItemCount());
    }
}
