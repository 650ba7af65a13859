package fileio;

/**
 * A zip file found on the class path whose central directory has been read and checked; it stands
 * as a root of the class-loader file system.
 */
public final class ZipArchive {
    public ZipArchive() {
    }
}
