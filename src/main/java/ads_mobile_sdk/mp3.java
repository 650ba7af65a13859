package ads_mobile_sdk;

/** A 64-bit integer value of a message. */
public final class mp3 {
    public final long a;

    public mp3(long value) {
        this.a = value;
    }
}
