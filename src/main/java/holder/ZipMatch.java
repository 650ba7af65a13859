package holder;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An entry found in an APK: the open zip file and the entry in it. The caller that found it owns
 * the file and closes it. kind and flag are given by the finder and kept as they are.
 */
public final class ZipMatch {
    public final int kind;
    public final boolean flag;
    public ZipFile zipFile;
    public ZipEntry entry;

    public ZipMatch(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
