package app.callbacks;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens the data a deferred action reads, as a channel that the caller closes. */
public interface ActionCallback {
    FileChannel openChannel() throws IOException;
}
