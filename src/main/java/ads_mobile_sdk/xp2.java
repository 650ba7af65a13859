package ads_mobile_sdk;

import java.io.IOException;
import java.nio.ByteBuffer;

import okhttp3.RequestBody;
import okio.Buffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

/**
 * A request body of known length served to the upload from memory: the body is written out once,
 * on the first read, and each read hands on the next part of it.
 */
public final class xp2 extends UploadDataProvider {
    private final long length;
    private final RequestBody body;
    private byte[] bytes;
    private int position;

    public xp2(long length, RequestBody body) {
        this.length = length;
        this.body = body;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (bytes == null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            bytes = buffer.readByteArray();
            if (bytes.length != length) {
                throw new IOException("Expected " + length + " bytes but got " + bytes.length);
            }
        }
        int count = Math.min(byteBuffer.remaining(), bytes.length - position);
        byteBuffer.put(bytes, position, count);
        position += count;
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) {
        position = 0;
        uploadDataSink.onRewindSucceeded();
    }
}
