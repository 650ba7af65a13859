package ads_mobile_sdk;

/** A fixed run of key bytes (a key's output prefix or raw key material). */
public final class KeyBytes {
    private final byte[] bytes;

    public KeyBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** A copy of the bytes. */
    public byte[] a() {
        return bytes.clone();
    }
}
