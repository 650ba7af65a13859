package analytics;

public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    /**
     * How see-through the system bars are drawn over the app's screens: 0 keeps the theme's own
     * bars, above 0 the screens draw under translucent bars.
     */
    public static int barTranslucency = 0;

    public static int getBarTranslucency() {
        return barTranslucency;
    }
}
