package app.http;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * A parsed media type such as "text/plain; charset=utf-8". IconHelper.parseMimeType builds it from
 * the two patterns below; bodies that come from the network are converted with {@link #of}.
 */
public final class MediaType {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    private static final String QUOTED = "\"([^\"]*)\"";
    public static final Pattern TYPE_SUBTYPE = Pattern.compile(TOKEN + "/" + TOKEN);
    public static final Pattern PARAMETER = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|" + QUOTED + "))?");

    public final String mediaType;
    public final String type;
    public final String[] parameterNamesAndValues;
    public final String subtype;

    public MediaType(String mediaType, String type, String[] parameterNamesAndValues, String subtype) {
        this.mediaType = mediaType;
        this.type = type;
        this.parameterNamesAndValues = parameterNamesAndValues;
        this.subtype = subtype;
    }

    /** The value of the parameter "name" (names compare without case), or null. */
    public String parameter(String name) {
        for (int i = 0; i + 1 < parameterNamesAndValues.length; i += 2) {
            if (parameterNamesAndValues[i].equalsIgnoreCase(name)) {
                return parameterNamesAndValues[i + 1];
            }
        }
        return null;
    }

    /** The charset parameter, or fallback when it is absent or unknown. */
    public Charset charset(Charset fallback) {
        String name = parameter("charset");
        if (name == null) {
            return fallback;
        }
        try {
            return Charset.forName(name);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** Converts OkHttp's media type; null stays null. */
    public static MediaType of(okhttp3.MediaType type) {
        if (type == null) {
            return null;
        }
        String charset = null;
        java.nio.charset.Charset cs = type.charset(null);
        if (cs != null) {
            charset = cs.name();
        }
        String[] params = charset != null ? new String[]{"charset", charset} : new String[0];
        return new MediaType(type.toString(), type.type(), params, type.subtype());
    }

    public okhttp3.MediaType toOkHttp() {
        return okhttp3.MediaType.parse(mediaType);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaType && ((MediaType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
