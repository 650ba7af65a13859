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
}
