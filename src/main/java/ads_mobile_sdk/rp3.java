package ads_mobile_sdk;

/** An immutable run of bytes over the array it is given (the array is not copied). */
public final class rp3 {
    public final byte[] a;

    public rp3(byte[] bytes) {
        this.a = bytes;
    }

    /** The byte at index; an index outside the array throws. */
    public byte a(int index) {
        return a[index];
    }
}
