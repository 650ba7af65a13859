/*
 * Writes an 8 by 4 PNG into the application's private files and loads it into a FramePreviewView
 * by file name. It then checks that the photo is shown, that its image view does not take clicks
 * and that the border view has no background. A second load with the default sentinel name must
 * leave the earlier path and drawable in place.
 */
package app.landetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dalnorio.lib.landetia.AddImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;

/** The photo-frame widget's preview without a frame shows the photo stored for the widget. */
@RunWith(RobolectricTestRunner.class)
public class FramePreviewViewTest {
    @Test
    public void withoutAFrameTheStoredPhotoIsShownAndTheDefaultPathKeepsTheImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE; loadPhoto later receives only this bare file name.
        try (OutputStream out = app.openFileOutput("frame_photo_7.png", 0)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FramePreviewView preview = new FramePreviewView(app);
        preview.loadPhoto("frame_photo_7.png");
        assertEquals("frame_photo_7.png", preview.photoPath);
        assertEquals(View.VISIBLE, preview.photoImage.getVisibility());
        assertFalse(((AddImageView) preview.photoImage).clickEnabled);
        // A bitmap behind the drawable shows the file was decoded, not just its path stored.
        assertNotNull(((BitmapDrawable) preview.photoImage.getDrawable()).getBitmap());
        assertNull(preview.findViewById(com.model.s10.launcher.R.id.border_photo).getBackground());

        // "photo_path_def" means no photo was chosen: the image and path stay
        preview.loadPhoto("photo_path_def");
        assertEquals("frame_photo_7.png", preview.photoPath);
        assertNotNull(preview.photoImage.getDrawable());
    }
}
