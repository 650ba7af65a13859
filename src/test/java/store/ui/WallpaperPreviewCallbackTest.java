/*
 * Checks WallpaperPreviewCallback's ready path. Handing it a 4 by 8 bitmap drawable marks the
 * preview view as loaded and hides its progress bar. After main-thread work runs, it sets that
 * bitmap as the home wallpaper. WallpaperManagerShadow keeps the set bitmap in its static home
 * field, which the test resets first and polls afterwards.
 */
package store.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.welrovan.theme.store.WallpaperManagerShadow;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import theme.data.WallpaperItem3;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class WallpaperPreviewCallbackTest {

    /**
     * A wallpaper tapped in the detail screen's preview list before it was downloaded: once its
     * full picture has loaded, the bar goes away and the picture becomes the wallpaper.
     */
    @Test
    public void aTappedPreviewIsAppliedOnceItsPictureArrives() throws Exception {
        // home is static and outlives a single test, so it is cleared here; a bitmap left by
        // another test would otherwise end the wait at once.
        WallpaperManagerShadow.home = null;
        Context context = RuntimeEnvironment.getApplication();
        WallpaperPreviewItemView view = new WallpaperPreviewItemView(context, null);
        WallpaperItem3 item = new WallpaperItem3();
        item.name = "sea";
        // The item has a name but no path or URL, so the preview's picture comes only from the
        // callback below.
        view.setItemData(item);
        Bitmap picture = Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888);

        new WallpaperPreviewCallback(view, 2).onResourceReady(new BitmapDrawable(context.getResources(), picture), null);
        assertTrue(view.imageLoaded);
        assertEquals(View.GONE, view.getBinding().progressBar.getVisibility());

        // Gives the apply step up to ten seconds, idling the main looper every 20 ms, so that work
        // it posts to the main thread can run.
        long end = System.currentTimeMillis() + 10_000;
        while (WallpaperManagerShadow.home == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap set = WallpaperManagerShadow.home;
        assertNotNull(set);
        // A height of 8 matches the 4 by 8 picture, showing that the bitmap set is the one the
        // callback received.
        assertEquals(8, set.getHeight());
    }
}
