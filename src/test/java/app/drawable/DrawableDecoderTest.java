/*
 * Checks that the integer given to DrawableDecoder chooses what decode returns: kind 0 wraps a
 * drawable and reports its size, kind 1 hands a file back unchanged, and kind 2 yields a
 * ScaledDrawable.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.EncodeOptions;
import gif.ScaledDrawable;

@RunWith(RobolectricTestRunner.class)
public class DrawableDecoderTest {
    @Test
    public void kindPicksTheResource() {
        EncodeOptions options = new EncodeOptions();
        // A null input under kind 0 gives no resource at all rather than an empty one.
        assertNull(new DrawableDecoder(0).decode(null, 1, 1, options));
        Drawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888));
        // The expected 800 is the bitmap's byte count: 10 by 20 pixels at 4 bytes each under
        // ARGB_8888. The 1 by 1 target size does not shrink it.
        assertEquals(800, new DrawableDecoder(0).decode(drawable, 1, 1, options).getSize());
        File file = new File("x.png");
        assertEquals(file, new DrawableDecoder(1).decode(file, 1, 1, options).get());
        assertTrue(new DrawableDecoder(2).decode(drawable, 1, 1, options) instanceof ScaledDrawable);
        assertTrue(new DrawableDecoder(1).handles(file, options));
    }
}
