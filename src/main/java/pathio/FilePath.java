package pathio;

/**
 * A file path held as its bytes, separated by '/' or, for a Windows path, '\'. A Windows path may
 * start with a volume letter ("C:").
 */
public final class FilePath {
    public final ByteSeq bytes;

    public FilePath(ByteSeq bytes) {
        this.bytes = bytes;
    }

    /** The volume letter of a path such as "C:\dir" or "C:", else null. */
    public Character volumeLetter() {
        if (bytes.size() < 2 || bytes.getByte(1) != ':') {
            return null;
        }
        char c = (char) bytes.getByte(0);
        if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
            return null;
        }
        if (bytes.size() > 2 && bytes.getByte(2) != '\\' && bytes.getByte(2) != '/') {
            return null;
        }
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilePath && bytes.equals(((FilePath) o).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.utf8();
    }
}
