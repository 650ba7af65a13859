package app.iconpack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** A file that an unzip or download task writes one entry into; it replaces what the file held. */
public final class FileSink extends FileOutputStream {
    /** The task that writes through this sink. */
    public final Object owner;
    public final File file;
    public final int kind;

    public FileSink(Object owner, File file, int kind) throws FileNotFoundException {
        super(file);
        this.owner = owner;
        this.file = file;
        this.kind = kind;
    }
}
