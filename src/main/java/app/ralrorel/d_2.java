package app.ralrorel;

import validate.HeaderValidator;

/** Header checks: j(name) validates a header name, k(value, name) its value. */
public final class d_2 {
    private d_2() {
    }

    public static void j(String name) {
        HeaderValidator.checkName(name);
    }

    public static void k(String value, String name) {
        HeaderValidator.checkValue(value, name);
    }
}
