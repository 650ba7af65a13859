package ads_mobile_sdk;

/** Turns what a signal request failed with into the result its chain hands on: the failure itself. */
public final class jg2 {
    private jg2() {
    }

    public static Object b(Throwable throwable) {
        return throwable;
    }
}
