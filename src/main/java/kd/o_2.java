package kd;

import okio.FileSystem;

/** The file system an image loader reads and writes its files through; a is the device's own. */
public final class o_2 {
    public static final o_2 a = new o_2(FileSystem.SYSTEM);

    public final FileSystem fileSystem;

    public o_2(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    @Override
    public String toString() {
        return "FileSystem.SYSTEM";
    }
}
