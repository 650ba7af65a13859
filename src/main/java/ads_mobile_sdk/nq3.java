package ads_mobile_sdk;

/** A value of a message field that holds one of several kinds; a() wraps a 64-bit integer. */
public final class nq3 {
    public final Object a;

    private nq3(Object value) {
        this.a = value;
    }

    public static nq3 a(mp3 value) {
        return new nq3(value);
    }
}
