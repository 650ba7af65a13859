package app.util2;

import java.io.File;

/** Writes a loaded image (or its data) to a cache file; false when it could not be written. */
public interface Encoder {
    boolean writeToFile(Object source, File file, EncodeOptions options);
}
