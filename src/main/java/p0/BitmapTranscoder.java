/*
 * Compresses the bitmap of a decoded resource into JPEG bytes and wraps them as a byte-array
 * resource; the options are not read.
 */
package p0;

import android.graphics.Bitmap;
import app.util2.EncodeOptions;
import java.io.ByteArrayOutputStream;
import k2.BitmapResource;
import resource.Resource;

/** Turns a decoded bitmap into the bytes of its compressed image (JPEG, full quality). */
public final class BitmapTranscoder {
    public Resource<byte[]> transcode(BitmapResource resource, EncodeOptions options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG stores no alpha channel, so any transparency in the bitmap is lost; quality 100 is
        // the highest the compressor takes.
        resource.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        final byte[] bytes = out.toByteArray();
        return new Resource<byte[]>() {
            @Override
            public Class<byte[]> getResourceClass() {
                return byte[].class;
            }

            @Override
            public byte[] get() {
                return bytes;
            }

            @Override
            public int getSize() {
                return bytes.length;
            }

            // The bytes are an ordinary array with no pooled storage behind it, so there is
            // nothing to hand back.
            @Override
            public void recycle() {
            }
        };
    }
}
