package ads_mobile_sdk;

/** How an ad's impression is counted, by the number that the ad response gives. */
public enum d1_2 {
    FORMAT_DEFAULT(0),
    THIRD_PARTY_SDK_CALLBACK(1);

    public final int number;

    d1_2(int number) {
        this.number = number;
    }

    /** The type with this number; an unknown number counts as FORMAT_DEFAULT. */
    public static d1_2 a(int number) {
        for (d1_2 type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return FORMAT_DEFAULT;
    }
}
