/*
 * Tests the live wallpaper service's engine by calling its draw method on an off-screen canvas,
 * then reading the engine's current bitmap and path. savePhoto writes single-colour PNGs into a
 * wallpaper_wall folder under the app's external files directory, and the interval goes into
 * shared preferences before the service is created. Advancing the paused main looper's clock then
 * drives the change of photo. The cases are: Android lists the service as a live wallpaper, photos
 * rotate and wrap round, the message shows on an empty folder, and a photo deleted while shown is
 * skipped.
 */
package com.midelor.wallpaperwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.midelor.wallpaperwall.service.WallpaperWallServices;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperWallServicesTest {

    /**
     * Writes a 40 by 80 PNG filled with one colour under the given name; mkdirs leaves an existing
     * folder as it is.
     */
    private static void savePhoto(Application app, String name, int color) throws Exception {
        File dir = new File(app.getExternalFilesDir(null), "wallpaper_wall");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Draws one frame and returns the name of the photo on screen. */
    private static String frame(WallpaperWallServices.WallEngine engine) {
        engine.draw(new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
        assertNotNull("photo decoded", engine.current);
        // Only the file name of currentPath is returned, so callers compare it with the names they
        // saved.
        return new File(engine.currentPath).getName();
    }

    /** Android finds the wall as a live wallpaper, and it shows the picked photos in turn. */
    @Test
    public void liveWallpaperShowsPickedPhotosInTurn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The query is limited to this package and to services that handle the wallpaper service
        // interface.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        assertTrue(found.stream().anyMatch(service -> WallpaperWallServices.class.getName().equals(service.serviceInfo.name)));

        String first = "wallpaper_image_2024_01_01_00_00_00000.png";
        String second = "wallpaper_image_2024_01_01_00_00_00001.png";
        savePhoto(app, first, Color.RED);
        savePhoto(app, second, Color.BLUE);
        // 1800000 ms is 30 minutes; commit writes at once, so the value is stored before the
        // service is created.
        app.getSharedPreferences("wallpaper_wall_prefs", 0).edit().putLong("interval_times", 1800000L).commit();

        WallpaperWallServices service = Robolectric.setupService(WallpaperWallServices.class);
        WallpaperWallServices.WallEngine engine = (WallpaperWallServices.WallEngine) service.onCreateEngine();

        assertEquals(first, frame(engine));
        // 29 minutes is still short of the 30-minute interval, so the first photo stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertEquals(first, frame(engine));
        // One more minute reaches 30 minutes, and the second photo takes over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(second, frame(engine));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        // After the last photo the wall starts again from the first.
        assertEquals(first, frame(engine));
    }

    /** With no photo picked the wall shows its message on black. */
    @Test
    public void noPhotoShowsMessage() {
        WallpaperWallServices service = Robolectric.setupService(WallpaperWallServices.class);
        WallpaperWallServices.WallEngine engine = (WallpaperWallServices.WallEngine) service.onCreateEngine();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888));
        engine.draw(canvas);
        assertNull(engine.current);
        // Exactly one text is drawn, and it is the same string the preview screen shows as a toast
        // when nothing is picked.
        assertEquals(1, shadowOf(canvas).getTextHistoryCount());
        assertEquals(service.getString(R.string.toast_select_at_least_1_photo), shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    /** A photo removed while shown gives way to the one now at its place. */
    @Test
    public void removedPhotoIsSkipped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        savePhoto(app, "wallpaper_image_a.png", Color.RED);
        savePhoto(app, "wallpaper_image_b.png", Color.GREEN);
        WallpaperWallServices service = Robolectric.setupService(WallpaperWallServices.class);
        WallpaperWallServices.WallEngine engine = (WallpaperWallServices.WallEngine) service.onCreateEngine();
        assertEquals("wallpaper_image_a.png", frame(engine));
        // The shown photo's file is deleted between two frames; delete must return true for the
        // case to hold.
        assertTrue(new File(new File(app.getExternalFilesDir(null), "wallpaper_wall"), "wallpaper_image_a.png").delete());
        assertEquals("wallpaper_image_b.png", frame(engine));
    }
}
