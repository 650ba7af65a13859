package ads_mobile_sdk;

/** The message of an ad's width and height units (their wire numbers). */
public final class DimensionProto extends LiteMessage {
    private int widthValue;
    private int heightValue;

    public static void setWidthValue(DimensionProto m, int value) {
        m.widthValue = value;
    }

    public static int getWidthValue(DimensionProto m) {
        return m.widthValue;
    }

    public static void setHeightValue(DimensionProto m, int value) {
        m.heightValue = value;
    }

    public static int getHeightValue(DimensionProto m) {
        return m.heightValue;
    }
}
