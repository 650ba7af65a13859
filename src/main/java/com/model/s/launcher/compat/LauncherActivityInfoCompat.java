/*
 * Wraps one ResolveInfo from the package manager and answers the label, icon, application info and
 * install time of that launcher activity. The component name is built once in the constructor from
 * the activity's package and class name. The other answers ask the package manager again on each
 * call. getUser reports the current user for every activity.
 */
package com.model.s.launcher.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/** One launcher activity as the package manager lists it. */
public class LauncherActivityInfoCompat {
    private final PackageManager mPm;
    private final ResolveInfo mResolveInfo;
    private final ComponentName mComponentName;

    LauncherActivityInfoCompat(Context context, ResolveInfo info) {
        mPm = context.getPackageManager();
        mResolveInfo = info;
        mComponentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    public ComponentName getComponentName() {
        return mComponentName;
    }

    public UserHandleCompat getUser() {
        return UserHandleCompat.myUserHandle();
    }

    public CharSequence getLabel() {
        CharSequence label = mResolveInfo.loadLabel(mPm);
        // When loadLabel gives null, the component's short class name is shown instead, e.g.
        // ".MainActivity" for class com.example.MainActivity in package com.example.
        return label == null ? mComponentName.getShortClassName() : label;
    }

    /** The activity's icon at the given density, or the app's icon when the activity has none. */
    public Drawable getIcon(Context context, int density) {
        int iconRes = mResolveInfo.getIconResource();
        // A zero icon resource or zero density skips the density lookup, and any failure loading
        // the app's resources falls through to loadIcon.
        if (iconRes != 0 && density != 0) {
            try {
                Drawable d = mPm.getResourcesForApplication(mResolveInfo.activityInfo.applicationInfo)
                        .getDrawableForDensity(iconRes, density, null);
                if (d != null) return d;
            } catch (Exception ignored) {
            }
        }
        return mResolveInfo.loadIcon(mPm);
    }

    public ApplicationInfo getApplicationInfo() {
        return mResolveInfo.activityInfo.applicationInfo;
    }

    public long getFirstInstallTime() {
        try {
            PackageInfo info = mPm.getPackageInfo(mComponentName.getPackageName(), 0);
            // A package that is gone, or a null PackageInfo, reports 0 as its install time.
            return info == null ? 0 : info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
