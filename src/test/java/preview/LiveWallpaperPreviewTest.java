/*
 * Opens PreviewActivity for a WallpaperItem by name and checks the two helpers that fill it.
 * PreviewLifecycleObserver.onCreate reads the folder given by Analytics.getWallpaperDir: a cfg.txt
 * there turns the folder's png files into one ParallaxItem, and without it effectItems stays
 * empty. PreviewBitmapTarget.onResourceReady saves the loaded picture as the item's thumbnail and
 * stores the item as JSON, under its name, in live_wallpaper_items.
 */
package preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

import app.ralrorel.Analytics;

/** The live wallpaper preview: its effects read from the downloaded folder, its thumbnail kept. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperPreviewTest {

    private static PreviewActivity open(String name) {
        WallpaperItem item = new WallpaperItem();
        item.name = name;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(PreviewActivity.EXTRA_WALLPAPER_ITEM, item);
        // Only create runs, so each test drives the observer or target by hand on an activity that
        // is not yet started.
        return Robolectric.buildActivity(PreviewActivity.class, intent).create().get();
    }

    @Test
    public void downloadedLayersBecomeAParallaxEffect() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(Analytics.getWallpaperDir(context, "sky"));
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "cfg.txt"))) {
            w.write("layers=2");
        }
        // b.png is created before a.png, yet a.png is expected first, so the paths come back
        // sorted by name rather than in creation order.
        new File(dir, "b.png").createNewFile();
        new File(dir, "a.png").createNewFile();
        PreviewActivity activity = open("sky");

        new PreviewLifecycleObserver(activity, false).onCreate(activity);

        assertEquals(1, activity.effectItems.size());
        ParallaxItem parallax = (ParallaxItem) activity.effectItems.get(0);
        // The config holds the text of cfg.txt exactly as written.
        assertEquals("layers=2", parallax.config);
        assertArrayEquals(new String[]{new File(dir, "a.png").getPath(), new File(dir, "b.png").getPath()},
                parallax.imagePaths);
        // A parallax item counts as a GL effect.
        assertTrue(Analytics.hasGlEffects(activity.effectItems));
    }

    @Test
    public void aFolderWithoutLayerConfigHasNoEffects() {
        // No folder is created for plain, so there is no cfg.txt to read.
        PreviewActivity activity = open("plain");
        new PreviewLifecycleObserver(activity, false).onCreate(activity);
        assertEquals(0, activity.effectItems.size());
    }

    @Test
    public void loadedPreviewPictureBecomesTheThumbnail() {
        PreviewActivity activity = open("sea");
        // A 4×4 bitmap is enough, since only where and how it is saved is checked.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        new PreviewBitmapTarget(activity).onResourceReady(picture, null);

        assertEquals(Analytics.getThumbnailPath(activity, "sea"), activity.wallpaperItem.thumbnailPath);
        // The thumbnail path is the one Analytics gives for the name, and a file now exists there.
        assertTrue(new File(activity.wallpaperItem.thumbnailPath).isFile());
        String saved = activity.getSharedPreferences("live_wallpaper_items", Context.MODE_PRIVATE).getString("sea", "");
        // The saved JSON holds the name, which is also the preference key.
        assertTrue(saved.contains("\"name\":\"sea\""));
    }
}
