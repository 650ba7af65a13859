package com.model.s.launcher.util;

import com.model.s.launcher.LauncherApplication;

/** Where the launcher keeps its files. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The folder that holds one folder per backup (the one UIUtil.backupData writes into). */
    public static String getBaseBackupPath() {
        return UIUtil.getBackupDir(LauncherApplication.getContext()).getPath();
    }

    // --- bundled files and themes --------------------------------------------------------------

    /** The bundled list of popular app packages, best first, one a line. */
    static final String RANK_PKG_ASSET = "rank_pkg.txt";

    /** The packages of the bundled rank list; an empty list when there is none. */
    public static java.util.ArrayList<String> readAssetsRankPkgFile(android.content.Context context) {
        java.util.ArrayList<String> pkgs = new java.util.ArrayList<>();
        for (String line : readAssetFile(context, RANK_PKG_ASSET).split("\n")) {
            String pkg = line.trim();
            if (!pkg.isEmpty() && !pkgs.contains(pkg)) pkgs.add(pkg);
        }
        return pkgs;
    }

    /** A bundled file as text; "" when it can't be read. */
    public static String readAssetFile(android.content.Context context, String name) {
        try (java.io.InputStream in = context.getAssets().open(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** The themes folder on the shared storage, where the theme store's theme files lie. */
    public static String getSDCardThemePath() {
        return android.os.Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/";
    }

    /**
     * Copies a bundled theme file (the asset named after the theme) into the themes folder under
     * the theme's name, where the installed-themes list finds it.
     */
    public static void copyTheme(android.content.Context context, String themeName) throws java.io.IOException {
        java.io.File dir = new java.io.File(app.widget2.ErrorLogger.themeDirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new java.io.IOException("can't make " + dir);
        }
        try (java.io.InputStream in = context.getAssets().open(themeName);
             java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(dir, themeName))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }
}
