package ads_mobile_sdk;

/** A parcelled response of the SDK: its bytes and two numbers, as its creator reads them. */
public class sh2 {
    public final byte[] a;
    public final int b;
    public final int c;

    public sh2(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
