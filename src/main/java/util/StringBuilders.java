package util;

import android.content.Context;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** The package name followed by suffix, e.g. "com.model.s10.launcher_preferences". */
    public static String appendPackageName(Context context, StringBuilder sb, String suffix) {
        return app.util2.FormulaUtilsKt.appendPackageName(context, sb, suffix);
    }
}
