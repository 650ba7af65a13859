/*
 * Provides a static helper that registers a fake launcher app with Robolectric's shadow package
 * manager.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Apps that a test puts on the device: a launcher activity pkg.Main with the given label. */
public final class TestApps {
    /**
     * The constructor is private so the class is used only through its static method.
     */
    private TestApps() {
    }

    /**
     * Adds pkg.Main if it is absent and puts the label on both the activity and its application.
     * It writes the changed info back with addOrUpdateActivity and attaches a MAIN/LAUNCHER
     * filter, then returns the component.
     */
    public static ComponentName install(String pkg, String label) {
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo ai = spm.addActivityIfNotPresent(cn);
        ai.nonLocalizedLabel = label;
        ai.applicationInfo.nonLocalizedLabel = label;
        spm.addOrUpdateActivity(ai);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(cn, filter);
        return cn;
    }
}
