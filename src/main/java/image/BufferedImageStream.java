package image;

import java.io.BufferedInputStream;
import java.io.InputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * A buffered stream for reading an image's header and then rewinding to decode it: its buffer is
 * taken from Glide's array pool and given back by release(). Marks work as in BufferedInputStream,
 * the buffer growing up to the mark limit.
 */
public final class BufferedImageStream extends BufferedInputStream {
    /** The size of the buffer first taken from the pool. */
    public static final int BUFFER_SIZE = 65536;

    private final ArrayPool pool;

    public BufferedImageStream(InputStream in, ArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        this.buf = pool.get(BUFFER_SIZE, byte[].class);
    }

    /**
     * Gives the buffer back to the pool. The stream is not to be read after this; the source stream
     * stays open.
     */
    public synchronized void release() {
        byte[] buffer = buf;
        if (buffer != null) {
            pool.put(buffer);
            buf = new byte[0];
            count = 0;
            pos = 0;
            markpos = -1;
        }
    }
}
