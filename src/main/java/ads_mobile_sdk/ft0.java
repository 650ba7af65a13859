package ads_mobile_sdk;

/** A parcelled ad SDK record of a number and a byte array (fields 1 and 2 of its parcel; the array may be null). */
public final class ft0 {
    public final int a;
    public final byte[] b;

    public ft0(int a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
