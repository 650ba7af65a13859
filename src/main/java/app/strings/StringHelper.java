/*
 * Forwards building a package-name string to FormulaUtilsKt, giving Java callers a plain static
 * entry point.
 */
package app.strings;

import android.content.Context;

public final class StringHelper {
    private StringHelper() {
    }

    /** Builds "<package name><suffix>", e.g. "com.model.s10.launcher.service_close_control_center". */
    public static String appendPackageName(Context context, StringBuilder builder, String suffix) {
        return app.util2.FormulaUtilsKt.appendPackageName(context, builder, suffix);
    }
}
