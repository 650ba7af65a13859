package editinfo;

import android.content.Context;

/**
 * Where the launcher keeps the icons that the user changed: the preferences file "change_icon"
 * holds one entry per app, keyed "package/class".
 */
public final class IconCache2 {
    private static IconCache2 instance;

    public final Context context;

    private IconCache2(Context context) {
        this.context = context;
    }

    public static synchronized IconCache2 getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new IconCache2(context.getApplicationContext());
        }
        return instance;
    }

    public static String getKey(String packageName, String className) {
        return packageName + "/" + className;
    }
}
