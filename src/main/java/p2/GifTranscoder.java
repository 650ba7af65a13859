/*
 * Copies the raw GIF data held by a decoded drawable's frame decoder into a byte array, so the
 * original file bytes come back unchanged.
 */
package p2;

import app.util2.EncodeOptions;
import gif.GifDrawable;
import java.nio.ByteBuffer;
import resource.Resource;

/** Turns a decoded GIF drawable back into the bytes of the GIF it was decoded from. */
public final class GifTranscoder {
    public Resource<byte[]> transcode(Resource<?> resource, EncodeOptions options) {
        GifDrawable drawable = (GifDrawable) resource.get();
        // A read-only duplicate shares the decoder's bytes but has its own position, so reading it
        // here does not move the decoder's place in the data.
        ByteBuffer data = drawable.state.frameLoader.decoder.getData().asReadOnlyBuffer();
        data.position(0);
        // With the position at 0, remaining is the buffer's limit, so the whole of the data up to
        // the limit is copied.
        final byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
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

            @Override
            public void recycle() {
            }
        };
    }
}
