package ads_mobile_sdk;

/** The unit that an ad's width or height is given in, by its wire number. */
public enum DimensionUnit {
    UNSPECIFIED(0),
    PIXELS(1),
    DIPS(2);

    private final int number;

    DimensionUnit(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
