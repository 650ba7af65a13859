package k2;

import okio.ByteString;

/** Makes byte strings (okio's ByteString). */
public final class ByteStrings {
    private ByteStrings() {
    }

    /** The UTF-8 bytes of the text. */
    public static ByteString encodeUtf8(String text) {
        return ByteString.encodeUtf8(text);
    }
}
