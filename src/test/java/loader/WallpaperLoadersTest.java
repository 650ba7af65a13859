/*
 * Exercises the wallpaper module's Glide loaders through their factories. The int given to
 * LoaderFactory picks the loader kind, and of kinds 4, 5 and 6 only 5 accepts a raw-resource
 * StreamModel; its fetcher streams the resource's bytes. StreamLoaderFactory(1) reads a
 * ContentStreamModel's Uri and reports a missing file through onLoadFailed instead of data. Result
 * captures whatever a fetcher hands to its callback, and read drains a stream so the bytes can be
 * compared.
 */
package loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import assets.ContentStreamModel;
import assets.StreamModel;
import stream.StreamLoaderFactory;

/** The wallpaper module's image loaders: which models each kind takes, what it reads, how it fails. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperLoadersTest {

    /** Collects what a fetcher hands over. */
    static final class Result<T> implements DataFetcher.DataCallback<T> {
        /**
         * Stays null when the fetcher fails; the missing-file check relies on that.
         */
        T data;
        Exception error;

        @Override
        public void onDataReady(@Nullable T data) {
            this.data = data;
        }

        @Override
        public void onLoadFailed(Exception e) {
            error = e;
        }
    }

    /**
     * Copies the stream in 4 KB chunks and stops at the first read that returns 0 or -1; it does
     * not close the stream.
     */
    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void resourceLoaderTakesOnlyResourceModelsAndReadsTheResource() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int res = com.model.s10.launcher.R.raw.appfilter_android_wallpaper_iconpack;
        StreamModel model = new StreamModel(context.getResources(), context.getPackageName(), res);
        // A raw ModelLoader is used, hence the suppressed warnings; null is passed to build.
        ModelLoader loader = new LoaderFactory(5).build(null);
        assertTrue(loader.handles(model));
        // A content model is refused, so Glide would pass it to another registered loader.
        assertFalse(loader.handles(new ContentStreamModel(context, Uri.parse("content://x/y"))));
        // Kinds 4 and 6 refuse the same model, so the kind number alone decides what this loader
        // accepts.
        assertFalse(new LoaderFactory(4).build(null).handles(model));
        assertFalse(new LoaderFactory(6).build(null).handles(model));

        // Width, height and options are passed, but only the streamed bytes are checked.
        DataFetcher<InputStream> fetcher = loader.buildLoadData(model, 100, 100, new Options()).fetcher;
        Result<InputStream> result = new Result<>();
        // The callback is read right after loadData returns, so this fetcher must deliver
        // synchronously.
        fetcher.loadData(Priority.NORMAL, result);
        byte[] expected;
        try (InputStream in = context.getResources().openRawResource(res)) {
            expected = read(in);
        }
        // The reference bytes are read from the same raw resource directly, so the fetcher must
        // pass it through unchanged.
        assertArrayEquals(expected, read(result.data));
        assertEquals(InputStream.class, fetcher.getDataClass());
        fetcher.cleanup();
    }

    @Test
    public void contentLoaderReadsTheFileAndFailsOnAMissingOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "wall.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        // Type 1 of the stream factory takes ContentStreamModel and produces an InputStream, as
        // the declared generic types state.
        ModelLoader<ContentStreamModel, InputStream> loader = new StreamLoaderFactory(1).build(null);

        Result<InputStream> found = new Result<>();
        loader.buildLoadData(new ContentStreamModel(context, Uri.fromFile(file)), 10, 10, new Options())
                .fetcher.loadData(Priority.NORMAL, found);
        assertArrayEquals(new byte[] {1, 2, 3}, read(found.data));

        Result<InputStream> missing = new Result<>();
        // none.bin is never created, so opening it has to fail.
        loader.buildLoadData(new ContentStreamModel(context, Uri.fromFile(new File(file.getParent(), "none.bin"))),
                10, 10, new Options()).fetcher.loadData(Priority.NORMAL, missing);
        assertNull(missing.data);
        // The failure arrives through onLoadFailed, and data is left null.
        assertTrue(missing.error != null);
    }
}
