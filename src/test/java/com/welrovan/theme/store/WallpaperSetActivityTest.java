/*
 * Exercises the crop-and-set screen. It is started with an image URI as intent data, loads and
 * crops that image through EXECUTOR, and shows it in the preview. On "apply" it sets the crop
 * through WallpaperManager, whose bitmap WallpaperManagerShadow records. Every check that depends
 * on the load or the set comes after settle, which waits for EXECUTOR's queued work and then runs
 * what that work posted to the main looper. cropToShape is also called directly to pin down which
 * part of an image it keeps.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.model.s10.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class WallpaperSetActivityTest {

    @Before
    public void clearWallpaper() {
        WallpaperManagerShadow.home = null;
    }

    /**
     * Same wait as in the other store tests: an empty task on EXECUTOR marks the end of earlier
     * work, then the main looper runs the callbacks that work posted.
     */
    private static void settle() throws Exception {
        WallpaperSetActivity.EXECUTOR.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the full create, start and resume setup, then waits out the image load, so the returned
     * activity is either showing its image or finishing.
     */
    private static ActivityController<WallpaperSetActivity> start(Uri uri) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As CallbackDispatcher starts it: the picked image as the intent data.
        ActivityController<WallpaperSetActivity> controller = Robolectric.buildActivity(
                WallpaperSetActivity.class, new Intent(app, WallpaperSetActivity.class).setData(uri)).setup();
        settle();
        return controller;
    }

    /** The picked image is shown cropped to the screen's shape, and "apply" sets that crop. */
    @Test
    public void cropAndSetWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // At 4000 x 1000 the image is four times wider than tall, far wider than the screen's
        // shape, so the crop has to cut its sides.
        Bitmap wide = Bitmap.createBitmap(4000, 1000, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The store's gallery pick hands the picked image on (CallbackDispatcher kind 15), request 1.
        SimpleStoreActivity store = Robolectric.buildActivity(SimpleStoreActivity.class,
                new Intent().putExtra(SimpleStoreActivity.EXTRA_TAB_STRING, "MINE")).create().get();
        // Kind 15 is the dispatcher's gallery-pick handling. Given the picked file's URI, it
        // starts the set screen for a result on the store activity, with request code 1.
        new app.dispatch.CallbackDispatcher(store, 15).onActivityResult(Uri.fromFile(file));
        org.robolectric.shadows.ShadowActivity.IntentForResult picked = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(1, picked.requestCode);
        // The set screen is built from the very intent the store started, so it receives the same
        // URI.
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, picked.intent).setup().get();
        settle();
        int sw = app.getResources().getDisplayMetrics().widthPixels;
        int sh = app.getResources().getDisplayMetrics().heightPixels;
        assertNotNull(activity.bitmap);
        // Sampled down while still covering the screen, then cut to the screen's shape.
        int h = activity.bitmap.getHeight();
        // However far the image is sampled down, its height still covers the screen's height.
        assertTrue(h >= sh);
        // The width is the height scaled by the screen's aspect. For example, on a 320 x 480
        // screen a 1000-high bitmap is cut to 1000 * 320 / 480 = 666 wide. The long cast keeps the
        // product from overflowing.
        assertEquals((long) h * sw / sh, activity.bitmap.getWidth());
        assertTrue(((ImageView) activity.findViewById(R.id.wallpaper_preview_image)).getDrawable() != null);

        // The bitmap is set through EXECUTOR, so the shadow is read only after settle.
        activity.findViewById(R.id.set_wallpaper_apply).performClick();
        settle();
        Bitmap set = WallpaperManagerShadow.home;
        assertNotNull(set);
        // Its width matches the shown crop, so the crop is what was set, not the full 4000-wide
        // image.
        assertEquals(activity.bitmap.getWidth(), set.getWidth());
        assertTrue(activity.applied);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.set_wallpaper_success), ShadowToast.getTextOfLatestToast());
    }

    /** An image that can't be read closes the screen unchanged, with the load-failure toast. */
    @Test
    public void unreadableImageCancels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file is never written, so loading fails. start has already settled, so the activity
        // is finishing by the time it is returned.
        WallpaperSetActivity activity = start(Uri.fromFile(new File(app.getCacheDir(), "missing.png"))).get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(app.getString(R.string.wallpaper_load_fail), ShadowToast.getTextOfLatestToast());
        // The failure path never reaches the wallpaper manager.
        assertNull(WallpaperManagerShadow.home);
    }

    /** The crop keeps the centre: wide images lose their sides, tall ones their top and bottom. */
    @Test
    public void cropKeepsCentre() {
        Bitmap wide = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        wide.setPixel(150, 50, Color.RED);
        // A 300 x 100 image cut to a 100 x 100 shape keeps columns 100 to 199, so the red pixel at
        // (150, 50) lands at (50, 50).
        Bitmap crop = WallpaperSetActivity.cropToShape(wide, 100, 100);
        assertEquals(100, crop.getWidth());
        assertEquals(Color.RED, crop.getPixel(50, 50));

        Bitmap tall = Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888);
        // A 100 x 400 image against a 100 x 200 shape is already narrow enough, so it keeps its
        // full width and loses 200 rows.
        crop = WallpaperSetActivity.cropToShape(tall, 100, 200);
        assertEquals(200, crop.getHeight());
        assertEquals(100, crop.getWidth());
    }
}
