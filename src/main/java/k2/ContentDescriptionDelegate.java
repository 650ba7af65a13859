package k2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads one image stream for decoding: the bitmap itself, and its type and EXIF orientation from the header. */
public interface ContentDescriptionDelegate {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getImageOrientation() throws IOException;

    /** Called once the header is read, so the stream's mark limit stops growing. */
    void fixMarkLimit();
}
