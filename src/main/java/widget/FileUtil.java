package widget;

import java.io.File;

/** Removes a downloaded pack: the file at path, or the folder and everything in it. */
public final class FileUtil {
    private FileUtil() {
    }

    public static void clearPath(String path) {
        files.FileUtils.deleteQuietly(new File(path));
    }
}
