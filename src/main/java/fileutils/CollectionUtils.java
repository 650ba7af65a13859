package fileutils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Finding and reading the small data files that the app downloads (such as the search page's hot words). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The file of that name in the app's files folder, else in its cache folder; null when neither holds one. */
    public static File findFile(Context context, String name) {
        File[] dirs = {context.getFilesDir(), context.getCacheDir()};
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            File file = new File(dir, name);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    /** The whole file as UTF-8 text; null when it can't be read. */
    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
