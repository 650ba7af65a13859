/*
 * Checks two store helpers on their own: WallpaperSetActivity.applyWallpaper, whose result lands
 * in WallpaperManagerShadow.home, and the tag choice of a FlowLayout filter group. applyWallpaper
 * works through WallpaperSetActivity.EXECUTOR and then the main looper, so settle must run before
 * any check of the set bitmap. clearWallpaper empties home before each test, so a bitmap left by
 * another test can't satisfy a check.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.welrovan.theme.store.util.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class StoreWallpaperAndFilterTest {

    @Before
    public void clearWallpaper() {
        WallpaperManagerShadow.home = null;
    }

    /**
     * Waiting on an empty task returns after the work queued before it on EXECUTOR, given that the
     * executor runs one task at a time. Idling the main looper then runs the callbacks that work
     * posted.
     */
    private static void settle() throws Exception {
        WallpaperSetActivity.EXECUTOR.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A store wallpaper is set from the picture it was given, or, with none, from its downloaded
     * file.
     */
    @Test
    public void applyWallpaperFromPictureOrFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap given = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // With a bitmap given, the path is null, and that same bitmap object must reach the
        // wallpaper manager.
        WallpaperSetActivity.applyWallpaper(given, null);
        settle();
        assertEquals(given, WallpaperManagerShadow.home);

        Bitmap onDisk = Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888);
        onDisk.eraseColor(Color.BLUE);
        // The file holds a 12 x 8 PNG, so a width of 12 shows the bitmap was decoded from this
        // file.
        File file = new File(app.getCacheDir(), "store_wp.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            onDisk.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared so the next check passes only if the file path set a new bitmap.
        WallpaperManagerShadow.home = null;
        WallpaperSetActivity.applyWallpaper(null, file.getPath());
        settle();
        assertNotNull(WallpaperManagerShadow.home);
        assertEquals(12, WallpaperManagerShadow.home.getWidth());

    }

    /**
     * A filter group's choice is the tapped tag's position after "all" (as the filter popup keeps
     * it), and "all" clears it.
     */
    @Test
    public void filterTagChoiceIsItsIndex() {
        Application app = RuntimeEnvironment.getApplication();
        FlowLayout group = new FlowLayout(app);
        for (String label : new String[] {"All", "Simple", "Dark"}) {
            TextView tag = new TextView(app);
            tag.setText(label);
            group.addView(tag);
        }
        // Child 2 is "Dark". Its position counted after "All" is 1, which is kept as the string
        // "1".
        group.getChildAt(2).performClick();
        assertEquals("1", group.text);
        assertFalse(group.allSelected);
        assertTrue(group.getChildAt(2).isSelected());
        assertFalse(group.getChildAt(1).isSelected());

        // Tapping "All" (child 0) sets the text back to null and marks allSelected.
        group.getChildAt(0).performClick();
        assertNull(group.text);
        assertTrue(group.allSelected);
    }
}
