package app.task;

import java.io.OutputStream;

import okio.Okio;
import okio.Sink;

/** Okio's stream helpers under their shrunk name: T gives a sink that writes to a stream. */
public final class o_2 {
    private o_2() {
    }

    /** A sink writing to out; closing the sink closes the stream. */
    public static Sink T(OutputStream out) {
        return Okio.sink(out);
    }
}
