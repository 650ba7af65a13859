package proto;

import ads_mobile_sdk.rp3;

/** Reads a byte string: one byte at an index, or a copy of the bytes from start (inclusive) to end (exclusive). */
public interface ByteCopier {
    byte byteAt(rp3 bytes, int index);

    rp3 copyRange(rp3 bytes, int start, int end);
}
