package ads_mobile_sdk;

/** A parcelled ad SDK record of a number and two strings (fields 1, 2 and 3 of its parcel). */
public final class dt0 {
    public final int a;
    public final String b;
    public final String c;

    public dt0(int a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
