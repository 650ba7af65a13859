/*
 * Reads a whole file into memory and decodes it with the given charset.
 */
package fileio;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Reads a whole file as text. */
public final class FileTextReader {
    private FileTextReader() {
    }

    public static String readText(File file, Charset charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), charset);
    }
}
