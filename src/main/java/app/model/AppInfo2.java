package app.model;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

import java.util.ArrayList;

/**
 * An app as the free-style widget's app picker and the select-app dialog list it: apps.AppInfo2
 * (label, icon, package, user, launch intent, component) under the name its users import.
 * recentApps holds the apps last listed, which the picker starts from.
 */
public class AppInfo2 extends apps.AppInfo2 {
    public static final ArrayList<AppInfo2> recentApps = new ArrayList<>();

    public AppInfo2() {
    }

    public AppInfo2(CharSequence label, Bitmap icon, String packageName, UserHandle user, Intent intent,
                    ComponentName componentName) {
        super(label, icon, packageName, user, intent, componentName);
    }
}
