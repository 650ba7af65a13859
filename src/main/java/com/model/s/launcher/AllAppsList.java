/*
 * Keeps the apps to show in data, with at most one entry per component, and copies each new entry
 * into added so a caller can tell what a load brought in. clear empties data, added and removed
 * together. findActivitiesForPackage asks the package manager for one package's launcher
 * activities and does not touch the lists.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/** The launcher activities that the package manager lists, as AppInfo. */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();
    public final ArrayList<AppInfo> added = new ArrayList<>();
    public final ArrayList<AppInfo> removed = new ArrayList<>();

    public void add(AppInfo info) {
        // Adding an app whose component is already in data does nothing, so neither list gains a
        // duplicate; the lookup scans data in order.
        if (findActivity(info.componentName) != null) return;
        data.add(info);
        added.add(info);
    }

    public void clear() {
        data.clear();
        added.clear();
        removed.clear();
    }

    public int size() {
        return data.size();
    }

    public AppInfo get(int index) {
        return data.get(index);
    }

    public AppInfo findActivity(ComponentName cn) {
        for (AppInfo info : data) {
            if (info.componentName.equals(cn)) return info;
        }
        return null;
    }

    /** The MAIN/LAUNCHER activities of one package. */
    public static List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        // A null answer becomes an empty list, so callers can loop over the result without
        // checking for null.
        return apps != null ? apps : new ArrayList<ResolveInfo>();
    }
}
