// Stand-in for Cronet's request-body source (org.chromium.net:cronet-api, not served): only the
// members that the program's upload-provider classes use.
package org.chromium.net;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class UploadDataProvider implements Closeable {
    /** The body's length in bytes, or -1 when it is not known. */
    public abstract long getLength() throws IOException;

    /** Fills byteBuffer with the next part of the body and tells the sink. */
    public abstract void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException;

    /** Starts the body again from its first byte and tells the sink. */
    public abstract void rewind(UploadDataSink uploadDataSink) throws IOException;

    @Override
    public void close() throws IOException {
    }
}
