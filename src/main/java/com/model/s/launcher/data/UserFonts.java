package com.model.s.launcher.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The fonts the user can give the launcher's labels: font files (.ttf / .otf) shipped in the
 * "fonts" assets folder of installed apps (font and theme apps). ScanAvailablePkg looks through the
 * installed apps on a background thread and reports each app it looks at and the fonts found so far;
 * StopScaning ends the scan early. The chosen font is kept in the default preferences as a font file
 * path, or as "package:asset path" for a font inside an app, with its style.
 */
public class UserFonts {
    public static final String PREF_FONT = "pref_theme_select_font";
    public static final String PREF_FONT_STYLE = "pref_theme_select_font_style";
    static final String FONT_ASSET_DIR = "fonts";

    /** What a scan tells its caller, on the main thread. */
    public interface ScanCallback {
        /** packageName is being looked at; fontCount fonts were found so far. */
        void onScanning(String packageName, int fontCount);

        /** The scan ended (done or stopped) with these fonts. */
        void onScanFinished(ArrayList<Font> fonts);
    }

    /** A font found by a scan. */
    public static class Font {
        public final String packageName;
        public final String assetPath;

        public Font(String packageName, String assetPath) {
            this.packageName = packageName;
            this.assetPath = assetPath;
        }
    }

    private static UserFonts sInstance;

    public final ArrayList<Font> fonts = new ArrayList<>();
    private volatile boolean scanning;
    private volatile int scanId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UserFonts GetInstance() {
        if (sInstance == null) {
            sInstance = new UserFonts();
        }
        return sInstance;
    }

    /** Starts a scan of the installed apps for fonts; a scan already running is stopped first. */
    public void ScanAvailablePkg(Context context, ScanCallback callback) {
        StopScaning();
        final Context app = context.getApplicationContext();
        final int id;
        synchronized (fonts) {
            id = ++scanId;
            scanning = true;
            fonts.clear();
        }
        new Thread(() -> {
            PackageManager pm = app.getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(0);
            for (ApplicationInfo info : apps) {
                if (!scanning || id != scanId) {
                    break;
                }
                final String pkg = info.packageName;
                final int count = fonts.size();
                mainHandler.post(() -> callback.onScanning(pkg, count));
                try {
                    AssetManager assets = app.createPackageContext(pkg, 0).getAssets();
                    String[] names = assets.list(FONT_ASSET_DIR);
                    if (names == null) {
                        continue;
                    }
                    for (String name : names) {
                        if (isFontFile(name)) {
                            synchronized (fonts) {
                                if (id == scanId) {
                                    fonts.add(new Font(pkg, FONT_ASSET_DIR + "/" + name));
                                }
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException | IOException | SecurityException e) {
                    // An app that can't be opened has no fonts for us.
                }
            }
            final ArrayList<Font> found;
            synchronized (fonts) {
                if (id == scanId) {
                    scanning = false;
                }
                found = new ArrayList<>(fonts);
            }
            mainHandler.post(() -> callback.onScanFinished(found));
        }, "UserFontsScan").start();
    }

    /** Ends a running scan; its callback still gets onScanFinished with the fonts found so far. */
    public void StopScaning() {
        scanning = false;
    }

    static boolean isFontFile(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".ttf") || lower.endsWith(".otf");
    }

    /** The chosen font, or null for the system font (or a font that can no longer be read). */
    public static Typeface getTypefaceFromPref(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String value = prefs.getString(PREF_FONT, null);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            File file = new File(value);
            if (file.isAbsolute()) {
                return file.exists() ? Typeface.createFromFile(file) : null;
            }
            int split = value.indexOf(':');
            if (split <= 0) {
                return null;
            }
            Context fontApp = context.createPackageContext(value.substring(0, split), 0);
            return Typeface.createFromAsset(fontApp.getAssets(), value.substring(split + 1));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /** The style of the chosen font (Typeface.NORMAL unless set). */
    public static int getTypefaceStyleFromPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_FONT_STYLE, Typeface.NORMAL);
    }
}
