package ads_mobile_sdk;

import ads.parsing.ErrorDetails;

/** Turns what an ad request failed with into the result the request's chain hands on: the failure itself. */
public final class ej3 {
    private ej3() {
    }

    public static Object a(Throwable throwable) {
        return throwable;
    }

    public static Object a(ErrorDetails details) {
        return details;
    }

    /**
     * The step that androidx.window.area.DispatchRunnable runs on an instance of this class. No
     * instance is ever made (the constructor is private), so it is never reached; it does nothing.
     */
    public void a() {
    }
}
