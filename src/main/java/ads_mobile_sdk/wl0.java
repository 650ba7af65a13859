package ads_mobile_sdk;

/** A parcelled ad SDK record of a string and a number (fields 1 and 2 of its parcel). */
public final class wl0 {
    public final String a;
    public final int b;

    public wl0(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
