/*
 * Checks how the launcher follows wallpaper colour: a white wallpaper stores the light scheme and
 * turns page and dock labels black, a dark one stores the dark scheme and turns them white, and a
 * blurred copy of the wallpaper is written to a file. The WallpaperManager shadow keeps the last
 * bitmap set and returns it as the drawable, so setting a solid bitmap and sending
 * ACTION_WALLPAPER_CHANGED drives the launcher's colour handling. The other tests set
 * AutoChangeColorUtil's shared palette field directly, to exercise the status bar icon colour and
 * the very light and very dark checks without any wallpaper.
 */
package com.model.s.launcher;

import static com.model.s.launcher.HomeScreenTest.installApp;
import static com.model.s.launcher.HomeScreenTest.startHome;
import static com.model.s.launcher.HomeScreenTest.workspaceIcons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.AutoChangeColorUtil;
import com.welrovan.theme.store.util.WallpaperUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperColorsTest.WallpaperShadow.class)
public class WallpaperColorsTest {
    /**
     * Keeps the wallpaper that is set and hands it out as the system wallpaper. (Robolectric's own
     * shadow names a class that the SDK 35 jar lacks, so WallpaperManager can't load with it.)
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static, so every shadowed WallpaperManager hands out the same bitmap; while it is null,
         * getDrawable returns null.
         */
        static Bitmap sWallpaper;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            sWallpaper = fullImage;
            // Returns 1 as the id of the wallpaper that was set.
            return 1;
        }

        @Implementation
        protected ParcelFileDescriptor getWallpaperFile(int which) {
            // No wallpaper file is handed out; only the drawable below carries the image.
            return null;
        }

        @Implementation
        protected Drawable getDrawable() {
            return sWallpaper == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), sWallpaper);
        }
    }

    private static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Every pixel gets the one colour, so a palette made from the bitmap reflects only that
        // colour.
        b.eraseColor(color);
        return b;
    }

    /** Sends the wallpaper broadcast and waits until the scheme it works out is stored. */
    private static void changeWallpaper(Launcher launcher, String expectLight) throws InterruptedException {
        launcher.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Polls up to 250 times, 20 ms apart, about five seconds in all, and stops early once the
        // stored flag equals the expected string. The sleep gives work on other threads time to
        // finish, and idling runs what that work posts to the main thread. A timeout throws
        // nothing; the caller's assertions then fail.
        for (int i = 0; i < 250 && !expectLight.equals(SettingData.getWallpaperIsLight(launcher)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void labelsAndSchemeFollowTheWallpaperAndItsBlurredCopyIsStored() throws Exception {
        // the first four apps by name fill the dock; Weather gets a page cell
        for (String label : new String[]{"G1", "G2", "G3", "G4"}) installApp("com.example." + label.toLowerCase(), label);
        installApp("com.example.weather", "Weather");
        // Set before the launcher starts, so the dock's icons, which dockLabel reads, show labels.
        SettingData.setShowDockAppLabel(RuntimeEnvironment.getApplication(), true); // the dock shows its labels
        WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        Launcher launcher = startHome().get();
        TextView label = (TextView) workspaceIcons(launcher).get("Weather");
        // The hotseat's first child is its cell layout, and the first shortcut in it is one of the
        // dock apps G1 to G4.
        TextView dockLabel = (TextView) ((CellLayout) launcher.mHotseat.getChildAt(0)).getShortcutsAndWidgets().getChildAt(0);

        wm.setBitmap(solid(Color.WHITE));
        changeWallpaper(launcher, "true");
        assertEquals("true", SettingData.getWallpaperIsLight(launcher));
        assertEquals(Color.BLACK, label.getCurrentTextColor());
        assertEquals(Color.BLACK, dockLabel.getCurrentTextColor());
        File blur = WallpaperUtils.getBlurFile(launcher);
        // A non-empty file shows the blurred copy was written; its content isn't checked.
        assertTrue(blur.length() > 0);

        wm.setBitmap(solid(0xff101820));
        changeWallpaper(launcher, "false");
        assertEquals("false", SettingData.getWallpaperIsLight(launcher));
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        assertEquals(Color.WHITE, dockLabel.getCurrentTextColor());
    }

    @Test
    public void statusIconsTurnLightAgainOnADarkWallpaper() throws Exception {
        Launcher launcher = startHome().get();
        android.view.View decor = launcher.getWindow().getDecorView();
        // The palette is set directly and the listener is run by hand, so no wallpaper or
        // broadcast is involved; the listener must then set the light-status-bar flag on the decor
        // view.
        AutoChangeColorUtil.mWallpaperPalette = androidx.palette.graphics.Palette.from(solid(Color.WHITE)).clearFilters().generate();
        new WallpaperColorListener(launcher).back("wallpaper");
        assertTrue((decor.getSystemUiVisibility() & android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        AutoChangeColorUtil.mWallpaperPalette = androidx.palette.graphics.Palette.from(solid(Color.BLACK)).clearFilters().generate();
        new WallpaperColorListener(launcher).back("wallpaper");
        // The same listener path with a black palette must clear the flag again, as the test's
        // name says.
        assertEquals(0, decor.getSystemUiVisibility() & android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void onlyVeryLightOrVeryDarkPalettesCount() {
        // Both the null palette field and the null argument are covered: neither check may count
        // that as light or dark.
        AutoChangeColorUtil.mWallpaperPalette = null;
        assertFalse(AutoChangeColorUtil.isSuperLight(null));
        assertFalse(AutoChangeColorUtil.isSuperDark(null));
        // Mid grey lies between the two thresholds, so neither check may pass.
        androidx.palette.graphics.Palette grey = androidx.palette.graphics.Palette.from(solid(0xff808080)).clearFilters().generate();
        assertFalse(AutoChangeColorUtil.isSuperLight(grey));
        assertFalse(AutoChangeColorUtil.isSuperDark(grey));
        androidx.palette.graphics.Palette black = androidx.palette.graphics.Palette.from(solid(Color.BLACK)).clearFilters().generate();
        assertTrue(AutoChangeColorUtil.isSuperDark(black));
    }
}
