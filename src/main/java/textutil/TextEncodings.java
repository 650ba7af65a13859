package textutil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The character sets that the program reads and writes text in. */
public final class TextEncodings {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private TextEncodings() {
    }
}
