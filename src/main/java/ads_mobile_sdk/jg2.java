package ads_mobile_sdk;

/** Turns what a signal request failed with into the result its chain hands on: the failure itself. */
public final class jg2 {
    private jg2() {
    }

    public static Object b(Throwable throwable) {
        return throwable;
    }

    /**
     * The step that androidx.window.area.DispatchRunnable runs on an instance of this class. No
     * instance is ever made (the constructor is private), so it is never reached; it does nothing.
     */
    public void c() {
    }
}
