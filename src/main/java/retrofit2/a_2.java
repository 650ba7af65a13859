package retrofit2;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads a photo's EXIF data from a stream (the stream form of ExifInterface, API 24 and up). */
public final class a_2 {
    private a_2() {
    }

    public static ExifInterface d(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }
}
