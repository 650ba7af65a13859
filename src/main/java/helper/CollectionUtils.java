package helper;

import android.app.Activity;
import android.content.Intent;

import com.model.s.launcher.util.UIUtil;

/**
 * The prime gates of the folder menu: adding apps to a folder and its colour are prime settings.
 * While they are locked the prime screen opens instead and the action is restricted.
 */
public final class CollectionUtils {
    static final String PRIME_SCREEN = "com.model.s.launcher.ABCPrimeFeaturesPrefActivity";

    private CollectionUtils() {
    }

    public static boolean isAddAppsRestricted(Activity activity) {
        return isRestricted(activity);
    }

    public static boolean isFolderColorRestricted(Activity activity) {
        return isRestricted(activity);
    }

    static boolean isRestricted(Activity activity) {
        if (UIUtil.isFeatureUnlock(activity)) {
            return false;
        }
        try {
            activity.startActivity(new Intent().setClassName(activity, PRIME_SCREEN));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
