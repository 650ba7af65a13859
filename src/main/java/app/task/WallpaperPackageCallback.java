/*
 * Watches launcher package events and reports the ones that concern live wallpapers to a listener
 * as the codes 1, 2 or 3. Added, changed, available, suspended and unsuspended packages are first
 * checked for a component that answers the wallpaper service intent. Removed packages, and
 * unavailable packages that are not being replaced, are reported without that check. One reusable
 * intent and the application context are held for the queries.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

/**
 * Registered with LauncherApps; each callback turns a package event into zero or more listener
 * calls.
 */
public final class WallpaperPackageCallback extends LauncherApps.Callback {
    /**
     * Application context, so the callback does not hold the context it was created with.
     */
    public final Context appContext;
    /**
     * Reused for every query; its target package is overwritten each time hasWallpaperService
     * runs.
     */
    public final Intent wallpaperIntent;
    public final androidx.activity.result.a_2 listener;

    public WallpaperPackageCallback(Context context, androidx.activity.result.a_2 listener) {
        this.appContext = context.getApplicationContext();
        this.wallpaperIntent = new Intent("android.service.wallpaper.WallpaperService");
        this.listener = listener;
    }

    /**
     * True when the package exposes a service or an activity for the wallpaper service action; a
     * package matching neither returns false.
     */
    public final boolean hasWallpaperService(String packageName) {
        Intent wallpaperIntent = this.wallpaperIntent;
        wallpaperIntent.setPackage(packageName);
        PackageManager packageManager = this.appContext.getPackageManager();
        return !packageManager.queryIntentServices(wallpaperIntent, 0).isEmpty() || !packageManager.queryIntentActivities(wallpaperIntent, 0).isEmpty();
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle user) {
        if (hasWallpaperService(packageName)) {
            listener.a(1);
        }
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle user) {
        if (hasWallpaperService(packageName)) {
            listener.a(2);
        }
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle user) {
        listener.a(3);
    }

    /**
     * Each matching package is reported separately: code 2 when replacing, otherwise 1.
     */
    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        for (String packageName : packageNames) {
            if (hasWallpaperService(packageName)) {
                listener.a(replacing ? 2 : 1);
            }
        }
    }

    /**
     * Suspended packages that still match the query are reported with code 3.
     */
    @Override
    public final void onPackagesSuspended(String[] packageNames, UserHandle user) {
        for (String packageName : packageNames) {
            if (hasWallpaperService(packageName)) {
                listener.a(3);
            }
        }
    }

    /**
     * One code 3 per name when not replacing, so three names give three calls; replacing gives
     * none and no query is made.
     */
    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        for (String packageName : packageNames) {
            if (!replacing) {
                listener.a(3);
            }
        }
    }

    @Override
    public final void onPackagesUnsuspended(String[] packageNames, UserHandle user) {
        for (String packageName : packageNames) {
            if (hasWallpaperService(packageName)) {
                listener.a(1);
            }
        }
    }
}
