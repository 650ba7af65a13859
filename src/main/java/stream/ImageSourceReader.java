package stream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads one image source for decoding: the bitmap itself, and its type and EXIF orientation from the header. */
public interface ImageSourceReader {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getImageOrientation() throws IOException;

    /** Called once the header is read, so the source stops keeping bytes for rewinding. */
    void stopGrowingBuffers();
}
