package app.util2;

import java.util.HashMap;

/** The options that an image decode, transcode or encode is asked to follow, by name. */
public class EncodeOptions {
    public final HashMap<String, Object> values = new HashMap<>();
}
