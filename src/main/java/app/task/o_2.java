package app.task;

import java.io.OutputStream;

import okio.Okio;
import okio.Sink;

/** Okio helpers under the name the cache editors use: T gives a sink that writes to a stream. */
public final class o_2 {
    private o_2() {
    }

    public static Sink T(OutputStream out) {
        return Okio.sink(out);
    }
}
