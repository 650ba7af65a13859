package stream;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

import pool.ArrayPool;

/** Glide's buffered stream, which supports mark and reset, with its buffer taken from the pool. */
public class RewindableStream extends RecyclableBufferedInputStream {
    public RewindableStream(InputStream in, ArrayPool arrayPool) {
        super(in, arrayPool);
    }
}
