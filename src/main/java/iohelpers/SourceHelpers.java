package iohelpers;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Wraps a raw source so that the zip reader can read its little-endian ints and shorts. */
public final class SourceHelpers {
    private SourceHelpers() {
    }

    public static ZipSource buffer(Source source) {
        return new ZipSource(Okio.buffer(source));
    }
}
