package ads_mobile_sdk;

/** The user population an ad request's settings apply to. */
public enum ub2 {
    USER_POPULATION_UNSPECIFIED(0);

    private final int number;

    ub2(int number) {
        this.number = number;
    }

    /** The value with the given wire number, or null when there is none. */
    public static ub2 a(int number) {
        for (ub2 value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
