/*
 * Opens WallpaperEachCategoryActivity for the "Nature" category and adds one wallpaper backed by a
 * one-byte file in the cache directory. It then lays out the grid and taps the single tile. The
 * test expects the title to be the category name. It also expects the tap to start
 * WallpaperSetActivity for a result, with the file's URI as its data.
 */
package store.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import theme.data.WallpaperItem3;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCategoryAdapterTest {

    /** A category's grid shows its wallpapers; a tapped tile opens the crop-and-set screen on the downloaded file. */
    @Test
    public void tappingATileOpensTheCropAndSetScreen() throws Exception {
        // no stored wallpaper list (one left by an earlier test would add its tiles)
        com.welrovan.theme.store.config.WpaperConfigService.init(RuntimeEnvironment.getApplication());
        // wallpaper_data carries the category name, which becomes the title checked below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WallpaperEachCategoryActivity.class)
                .putExtra("wallpaper_data", "Nature");
        WallpaperEachCategoryActivity activity = Robolectric.buildActivity(WallpaperEachCategoryActivity.class, start).setup().get();
        // The file only needs to exist: its one byte is not an image, and the test checks only the
        // URI that is passed on.
        File file = new File(activity.getCacheDir(), "sea.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1});
        }
        WallpaperItem3 item = new WallpaperItem3();
        item.name = "sea";
        item.localPath = file.getPath();
        item.imageUrl = Uri.fromFile(file).toString();
        // The item is added straight to the activity's list and the adapter is told of the change,
        // so the grid shows exactly this one tile.
        activity.wallpapers.add(item);
        activity.recyclerView.getAdapter().notifyDataSetChanged();
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        // Runs pending main-thread tasks so that work posted during setup or layout finishes
        // before the grid's children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Nature", activity.getTitle().toString());
        assertEquals(1, activity.recyclerView.getChildCount());
        activity.recyclerView.getChildAt(0).performClick();

        // The tap must start the screen with startActivityForResult; a plain start would leave no
        // result intent to read here.
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), next.getData());
    }
}
