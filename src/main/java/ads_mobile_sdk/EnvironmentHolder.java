package ads_mobile_sdk;

/** The environment the ad code runs in: production unless changed. */
public final class EnvironmentHolder {
    public static Environment2 current = Environment2.PRODUCTION;

    private EnvironmentHolder() {
    }

    public static Environment2 current() {
        return current;
    }
}
