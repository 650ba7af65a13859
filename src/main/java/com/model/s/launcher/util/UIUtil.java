package com.model.s.launcher.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;

import com.model.s.launcher.Utilities;
import com.model.s10.launcher.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;

/**
 * Purchase checks, system intents and small view helpers.
 *
 * <p>Purchases are read from the preferences that the billing code writes: the one-time "all
 * features" purchase is {@link #KEY_PRIME_USER} in {@link #STORE_PREFS} (the store's own flag),
 * the yearly subscription {@link #KEY_SUBSCRIBED}, the single in-app items
 * {@link #KEY_UNLOCK_FEATURE} and {@link #KEY_REMOVE_AD} in the default preferences, and the
 * reward-video day pass {@link #KEY_REWARD_DAY} holds the day of the year on which it was earned.
 */
public final class UIUtil {
    public static final String STORE_PREFS = "store_pref_file";
    public static final String KEY_PRIME_USER = "prime_user";
    public static final String KEY_SUBSCRIBED = "is_subscribed";
    public static final String KEY_UNLOCK_FEATURE = "is_unlock_feature";
    public static final String KEY_REMOVE_AD = "is_remove_ad";
    public static final String KEY_REWARD_DAY = "is_reward_video_prime_user";

    /** How long an unlocked desktop stays unlocked. */
    static final long UNLOCK_DURATION = 5 * 60 * 1000L;

    /** When the desktop lock was last opened with the pattern (the unlock screen sets it). */
    public static long sLastUnlockTime;

    private UIUtil() {
    }

    // ---- Purchases

    /**
     * The user has everything: the one-time purchase, a running subscription, or the day pass
     * that two reward videos give for the day they were watched.
     */
    public static boolean isPrimeUser(Context context) {
        if (context.getSharedPreferences(STORE_PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PRIME_USER, false)) {
            return true;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean(KEY_SUBSCRIBED, false)) {
            return true;
        }
        return prefs.getInt(KEY_REWARD_DAY, -1) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /** The prime settings are open: bought on their own, or as part of prime. */
    public static boolean isFeatureUnlock(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_UNLOCK_FEATURE, false)
                || isPrimeUser(context);
    }

    /** No ads: their removal was bought on its own, or as part of prime. */
    public static boolean isPrimeAdRemove(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_REMOVE_AD, false)
                || isPrimeUser(context);
    }

    /**
     * Shows the prime offer over the given window content for a user who is not prime; returns
     * whether it was shown. A tap on the offer closes it.
     */
    public static boolean showPremiumDialog(Activity activity, ViewGroup parent) {
        if (activity == null || parent == null || activity.isFinishing() || isPrimeUser(activity)) {
            return false;
        }
        final View offer = LayoutInflater.from(activity).inflate(R.layout.prime_guide_dialog_layout, parent, false);
        offer.setClickable(true);
        offer.setOnClickListener(v -> {
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
        });
        parent.addView(offer);
        return true;
    }

    /** Someone who used the launcher before the current tracking version. */
    public static boolean isOldUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("key_primary_version", 0) < 107;
    }

    // ---- Desktop lock

    public static boolean isUnlockOver5Minute() {
        return System.currentTimeMillis() - sLastUnlockTime > UNLOCK_DURATION;
    }

    /** Tells that the desktop is locked and offers the pattern screen, unless one is open. */
    public static void showDesktopLockDialog(final Context context, boolean alreadyOpen) {
        if (alreadyOpen) {
            return;
        }
        Utilities.generateMDBuilder(context)
                .setTitle(R.string.setting_desktop_lock)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    Intent intent = new Intent().setClassName(context,
                            "com.model.s.launcher.locker.UnlockPatternActivity");
                    startActivitySafely(context, intent);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // ---- Intents

    /** A "package://host" link that the launcher handles itself (settings, theme, tools). */
    public static Intent getIntent(String pkg, String host) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pkg + "://" + host));
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The same link as getIntent, made from its URI string. */
    public static Intent getIntentURI(String pkg, String host) {
        try {
            return Intent.parseUri(getIntent(pkg, host).toUri(0), 0);
        } catch (Exception e) {
            return getIntent(pkg, host);
        }
    }

    public static Intent getCalenderIntent(PackageManager pm) {
        return launcherIntentFor(pm, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    public static Intent getGalleryIntent(PackageManager pm) {
        return launcherIntentFor(pm, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_GALLERY));
    }

    public static Intent getCameraIntent(PackageManager pm) {
        return launcherIntentFor(pm, new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
    }

    public static Intent getEmailIntent(PackageManager pm) {
        return launcherIntentFor(pm, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL));
    }

    /** The Play Store's start screen. */
    public static Intent getGPIntent() {
        Intent intent = Intent.makeMainActivity(
                new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The start activity of the app that handles the query, or null when none does. */
    static Intent launcherIntentFor(PackageManager pm, Intent query) {
        if (pm == null) {
            return null;
        }
        ResolveInfo info = pm.resolveActivity(query, 0);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        String pkg = info.activityInfo.packageName;
        Intent intent = pm.getLaunchIntentForPackage(pkg);
        if (intent == null) {
            intent = Intent.makeMainActivity(new ComponentName(pkg, info.activityInfo.name));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Opens the app's page in the Play Store, or in the browser when there is no store. */
    public static void gotoGooglePlay(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, web);
        }
    }

    /** Shares a link to the launcher's store page through the system chooser. */
    public static void shareApp(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent chooser = Intent.createChooser(send, context.getString(R.string.btn_share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, chooser);
    }

    public static void startSystemSettings(Context context) {
        startActivitySafely(context, new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isNotificationListenerServiceEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Opens the system screen where the user grants notification access. */
    public static void startNotificationListener(Context context) {
        startActivitySafely(context, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** True while one of this app's processes is in the foreground. */
    public static boolean isSelfFrontProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String pkg = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName != null && info.processName.startsWith(pkg)) {
                return true;
            }
        }
        return false;
    }

    // ---- Gestures

    /** The stored action of a dock gesture is the index of its entry; -1 when it is not one. */
    public static int switchGuestureStringToInt(String action) {
        if (action == null) {
            return -1;
        }
        try {
            int index = Integer.parseInt(action.trim());
            return index >= 0 ? index : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- Wallpaper, sizes, drawing

    /** Sets the drawable with this id, from these resources (a theme's), as the wallpaper. */
    public static void setWallpaperByResId(Context context, Resources res, int resId) {
        try (InputStream in = res.openRawResource(resId)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Makes path a rounded rectangle over rect: with radii (eight values, two per corner) each
     * corner gets its own, else every corner gets radius.
     */
    public static void setRoundPath(Path path, RectF rect, float[] radii, float radius) {
        path.reset();
        if (radii != null && radii.length >= 8) {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
    }

    /** Tints the icon with the theme's accent colour. */
    public static void updateViewThemeColor(Context context, ImageView view) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, 0xFF2196F3);
        a.recycle();
        view.setColorFilter(color);
    }

    // ---- Backup

    /** Where backups go: one folder per backup name. */
    public static File getBackupDir(Context context) {
        return new File(context.getExternalFilesDir(null), "backup");
    }

    /**
     * Copies the launcher's settings and databases into a folder with this name under the backup
     * folder. A failure is thrown to the caller, which removes the half-written folder.
     */
    public static void backupData(Context context, String name) throws IOException {
        File target = new File(getBackupDir(context), name);
        File dataDir = new File(context.getApplicationInfo().dataDir);
        copyDir(new File(dataDir, "shared_prefs"), new File(target, "shared_prefs"));
        copyDir(new File(dataDir, "databases"), new File(target, "databases"));
    }

    static void copyDir(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        if (!to.isDirectory() && !to.mkdirs()) {
            throw new IOException("Cannot create " + to);
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            File dest = new File(to, file.getName());
            if (file.isDirectory()) {
                copyDir(file, dest);
                continue;
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(dest)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }

    /** Deletes the folder at this path with everything in it; returns whether it is gone. */
    public static boolean deleteDirectory(String path) {
        return deleteRecursive(new File(path));
    }

    static boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /**
     * Copies the backup of this name back over the launcher's settings and databases (the
     * reverse of backupData); returns false when there is no such backup or a copy fails. The home
     * screen's database is closed first and opened again on its next use, and the settings are
     * read again from the restored files.
     */
    public static boolean restoreData(Context context, String name) {
        File source = new File(getBackupDir(context), name);
        if (!source.isDirectory()) {
            return false;
        }
        File dataDir = new File(context.getApplicationInfo().dataDir);
        try {
            com.model.s.launcher.LauncherProvider provider = com.model.s.launcher.LauncherAppState.getLauncherProvider();
            if (provider != null) provider.closeDatabase();
            String[] prefs = new File(source, "shared_prefs").list();
            for (String file : prefs == null || !Utilities.ATLEAST_NOUGAT ? new String[0] : prefs) {
                context.deleteSharedPreferences(file.replaceFirst("\\.xml$", "")); // and the copy held in memory
            }
            copyDir(new File(source, "shared_prefs"), new File(dataDir, "shared_prefs"));
            copyDir(new File(source, "databases"), new File(dataDir, "databases"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs the action picked for a gesture in the list pref_guesture_action_entries (from: 9 for a
     * dock item's swipe, else the desktop gesture's code): 6 opens the app stored as
     * "package;class;label", 7 the shortcut stored as an intent URI. 0 (none) and the other
     * entries, whose actions are not known here, do nothing, as does an app that can't be started.
     */
    public static void startGestureAction(int from, com.model.s.launcher.Launcher launcher, int action,
            String app, String uri) {
        Intent intent = null;
        if (action == 6 && app != null) {
            String[] parts = app.split(";");
            if (parts.length >= 2) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(new ComponentName(parts[0], parts[1]));
            }
        } else if (action == 7 && uri != null) {
            try {
                intent = Intent.parseUri(uri, 0);
            } catch (java.net.URISyntaxException e) {
                return;
            }
        }
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            launcher.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /** The widget list's action entry (DropItemRunnable, id -1002): the action picker for the current page. */
    public static void showKKAction(com.model.s.launcher.Launcher launcher, com.model.s.launcher.Workspace workspace) {
        launcher.pickActionInLowSdk();
    }
}
