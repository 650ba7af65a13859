package pathio;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** A growable buffer of bytes, written at its end and read whole. */
public final class DataBuffer {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public DataBuffer writeUtf8(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public DataBuffer write(ByteSeq bytes) {
        byte[] data = bytes.toByteArray();
        out.write(data, 0, data.length);
        return this;
    }

    public long size() {
        return out.size();
    }

    /** Takes all the buffered bytes out, leaving the buffer empty. */
    public ByteSeq readByteSeq() {
        ByteSeq bytes = new ByteSeq(out.toByteArray());
        out.reset();
        return bytes;
    }
}
