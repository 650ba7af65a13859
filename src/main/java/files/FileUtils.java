package files;

import java.io.File;

/** File deletion that never throws. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes file, or a directory with everything in it; false when something could not be deleted. */
    public static boolean deleteQuietly(File file) {
        if (file == null) return false;
        try {
            boolean ok = true;
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        ok &= deleteQuietly(child);
                    }
                }
            }
            return file.delete() && ok;
        } catch (Exception e) {
            return false;
        }
    }
}
