package ads_mobile_sdk;

/** The order in which preloaded ads are handed out: first in first out, or by their preload sort value. */
public enum mf2 {
    FIFO,
    VALUE;

    /** The order with the given number; an unknown number gives FIFO. */
    public static mf2 a(int value) {
        mf2[] values = values();
        return value >= 0 && value < values.length ? values[value] : FIFO;
    }
}
