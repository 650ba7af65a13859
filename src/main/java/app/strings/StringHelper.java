package app.strings;

import android.content.Context;

public final class StringHelper {
    private StringHelper() {
    }

    /** Builds "<package name><suffix>", e.g. "com.model.s10.launcher.service_close_control_center". */
    public static String appendPackageName(Context context, StringBuilder builder, String suffix) {
        builder.append(context.getPackageName());
        builder.append(suffix);
        return builder.toString();
    }
}
