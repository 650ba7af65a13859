package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/** Resolves launchable activities of a user through LauncherApps. */
public final class LauncherAppsHelper {
    private static LauncherAppsHelper instance;

    private final LauncherApps launcherApps;

    private LauncherAppsHelper(Context context) {
        launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public static synchronized LauncherAppsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherAppsHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** The activity that the intent's component names for the user, or null. */
    public ResolvedActivity resolveActivity(Intent intent, UserHandle user) {
        LauncherActivityInfo info = launcherApps == null ? null : launcherApps.resolveActivity(intent, user);
        return info == null ? null : new ResolvedActivity(info);
    }

    public static final class ResolvedActivity {
        public final LauncherActivityInfo info;

        ResolvedActivity(LauncherActivityInfo info) {
            this.info = info;
        }

        /** The activity's icon at the given density (e.g. 480 = xxhdpi). */
        public Drawable getIcon(Context context, int density) {
            return info.getIcon(density);
        }
    }
}
