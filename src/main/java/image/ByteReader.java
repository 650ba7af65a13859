package image;

import java.io.IOException;

/** Reads an image header byte by byte: one unsigned byte, a big-endian unsigned short, or skips ahead. */
public interface ByteReader {
    short readByte() throws IOException;

    int readUnsignedShortImpl() throws IOException;

    /** Skips up to n bytes; the number skipped. */
    long skip(long n) throws IOException;
}
