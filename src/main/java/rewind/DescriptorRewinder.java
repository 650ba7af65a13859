package rewind;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Lets a file descriptor be read again from its start, as each image decoder reads it afresh. */
public final class DescriptorRewinder {
    private final ParcelFileDescriptor descriptor;

    public DescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Moves the descriptor back to offset 0 and returns it. */
    public ParcelFileDescriptor rewind() {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new UncheckedIOException(new IOException(e));
        }
        return descriptor;
    }
}
