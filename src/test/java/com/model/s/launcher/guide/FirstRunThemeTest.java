/*
 * Drives the first-run theme picker in QuickSettingActivity from a tap to the finished apply. The
 * test picks the second row of the theme list, waits until the bundled themes are loaded on a pool
 * thread, and taps the go button. It then drains the looper of PrefsCache's writer so the queued
 * apply work runs. Finally it checks that the system wallpaper has the size of the chosen theme's
 * bundled picture and that the process was killed.
 */
package com.model.s.launcher.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class FirstRunThemeTest {
    @Before
    public void newProcess() {
        // Clearing the static singleton means the next PrefsCache.getInstance call starts without
        // the instance an earlier test in the same JVM left behind.
        app.task.PrefsCache.instance = null;
    }

    @Test
    public void thePickedThemesWallpaperIsSetAndTheLauncherRestarts() throws Exception {
        QuickSettingActivity screen = Robolectric.buildActivity(QuickSettingActivity.class).setup().get();
        // Runs work posted during setup, so the fragment and the list rows exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ThemeSelectFragment fragment = (ThemeSelectFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.quick_setting_content);
        RecyclerView list = screen.findViewById(R.id.select_rv);
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 1 is the second of the four rows; its name label must read Forest Green before
        // it is tapped.
        View forest = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Forest Green", ((TextView) forest.findViewById(R.id.theme_select_name)).getText().toString());
        forest.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Forest Green", fragment.getThemeSelected().themeName);

        // The go button acts once the bundled themes are ready (on a pool thread).
        for (int i = 0; i < 100 && !ThemeSelectFragment.isLoaded(fragment); i++) Thread.sleep(20);
        android.widget.Button go = screen.findViewById(R.id.theme_select_goto);
        assertEquals(screen.getString(R.string.theme_apply), go.getText().toString());
        go.performClick();
        // The apply step finishes on the writer handler's thread, so its looper is idled here;
        // without this the wallpaper and kill checks below would run too early.
        shadowOf(((android.os.Handler) app.task.PrefsCache.getInstance(screen).prefsWriter).getLooper()).idle();

        Bitmap set = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        // Decodes the theme's bundled wallpaper resource only to get reference dimensions; the
        // stored bitmap is compared by width and height, not pixel by pixel.
        Bitmap theme = BitmapFactory.decodeStream(screen.getResources().openRawResource(R.drawable.theme_adapater_wallpaper_2));
        assertEquals(theme.getWidth(), set.getWidth());
        assertEquals(theme.getHeight(), set.getHeight());
        // The process ends so that the launcher starts again with the new look.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
