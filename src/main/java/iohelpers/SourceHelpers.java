package iohelpers;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Wraps a raw source so that the zip reader can read ints and shorts from it. */
public final class SourceHelpers {
    private SourceHelpers() {
    }

    public static BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }
}
