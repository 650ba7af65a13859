/*
 * Checks that when WallpaperGridAdapter rebinds a row from an uncached wallpaper to a cached one,
 * the row ends up showing the cached bitmap. A later delivery of the earlier load must not replace
 * it. The stub server rule points the *.example hosts at a local server, so the first wallpaper's
 * load has something to fetch from. The adapter is wired by hand with a context, an inflater, a
 * four-entry LruCache keyed by image URL, and the item list.
 */
package store.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.model.s10.launcher.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServerRule;
import theme.data.WallpaperItem3;

@RunWith(RobolectricTestRunner.class)
public class WallpaperGridAdapterTest {
    /**
     * The rule is a class rule, so the server starts once before the tests in this class and stops
     * after them.
     */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    /** A row reused for a wallpaper whose picture is cached keeps that picture, not the one the row was still loading. */
    @Test
    public void aReusedRowKeepsThePictureOfItsNewWallpaper() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WallpaperGridAdapter adapter = new WallpaperGridAdapter();
        adapter.context = context;
        adapter.inflater = LayoutInflater.from(context);
        // With the default size of one per entry, LruCache(4) holds four bitmaps before evicting
        // any.
        adapter.bitmapCache = new LruCache(4);
        WallpaperItem3 loading = new WallpaperItem3();
        loading.imageUrl = "https://cdn.example/res/livewp_firework/pic1.jpg";
        WallpaperItem3 cached = new WallpaperItem3();
        cached.imageUrl = "https://cdn.example/res/livewp_firework/pic2.jpg";
        Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        adapter.bitmapCache.put(cached.imageUrl, picture);
        adapter.items = new ArrayList(Arrays.asList(loading, cached));
        FrameLayout list = new FrameLayout(context);

        // The row is created by binding position 1 and given a 1080 by 1920 layout. It is then
        // reused for position 0 and bound back to position 1.
        View row = adapter.getView(1, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 1920);
        // the row shows the first wallpaper, loading from the server, and is reused for the cached one
        adapter.getView(0, row, list);
        adapter.getView(1, row, list);
        ImageView image = row.findViewById(R.id.wallpaperitem);
        // Polls up to 200 times at 25 ms each, about five seconds, running main-looper tasks every
        // time. The loop stops early only if the image stops showing the cached bitmap, which
        // would happen if the earlier load's result arrived late and replaced it.
        for (int i = 0; i < 200 && shows(image, picture); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(String.valueOf(image.getDrawable()), shows(image, picture));
    }

    /**
     * True only when the drawable is a BitmapDrawable wrapping this exact Bitmap instance; a copy
     * or a different drawable type counts as not shown.
     */
    private static boolean shows(ImageView image, Bitmap picture) {
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() == picture;
    }
}
