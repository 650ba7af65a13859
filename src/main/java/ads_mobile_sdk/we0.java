package ads_mobile_sdk;

/** A parcelled ad SDK record of one string (field 1 of its parcel). */
public final class we0 {
    public final String a;

    public we0(String a) {
        this.a = a;
    }
}
