package proto;

import ads_mobile_sdk.rp3;

import java.security.MessageDigest;

/**
 * Reads and copies byte runs (rp3) of serialized data: the byte at an index, a copy of a range,
 * and a hook that adds a value's bytes to a cache key's digest.
 */
public interface ByteCopier {
    byte byteAt(rp3 rp, int index);

    rp3 copyRange(rp3 rp, int start, int end);

    void a(byte[] bs, Object o, MessageDigest digest);
}
