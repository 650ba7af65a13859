package pathio;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An unchangeable sequence of bytes, such as the bytes of a file path. */
public final class ByteSeq {
    public static final ByteSeq EMPTY = new ByteSeq(new byte[0]);

    private final byte[] data;

    public ByteSeq(byte[] data) {
        this.data = data;
    }

    public static ByteSeq encodeUtf8(String text) {
        return new ByteSeq(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** The index where other last starts in bytes, or -1 when it isn't there. */
    public static int lastIndexOf(ByteSeq bytes, ByteSeq other) {
        for (int i = bytes.data.length - other.data.length; i >= 0; i--) {
            if (rangeEquals(bytes.data, i, other.data)) {
                return i;
            }
        }
        return -1;
    }

    /** The bytes from begin to end (exclusive); end is left out (bit 2 of mask) for the whole rest. */
    public static ByteSeq substringDefault(ByteSeq bytes, int begin, int end, int mask) {
        return substring(bytes, begin, (mask & 2) != 0 ? bytes.data.length : end);
    }

    public static ByteSeq substring(ByteSeq bytes, int begin, int end) {
        if (begin < 0 || end > bytes.data.length || begin > end) {
            throw new IndexOutOfBoundsException("begin " + begin + ", end " + end + ", size " + bytes.data.length);
        }
        if (begin == 0 && end == bytes.data.length) {
            return bytes;
        }
        return new ByteSeq(Arrays.copyOfRange(bytes.data, begin, end));
    }

    private static boolean rangeEquals(byte[] data, int offset, byte[] other) {
        for (int j = 0; j < other.length; j++) {
            if (data[offset + j] != other[j]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSeq && Arrays.equals(data, ((ByteSeq) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return utf8();
    }
}
