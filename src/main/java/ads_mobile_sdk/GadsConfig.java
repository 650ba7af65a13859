package ads_mobile_sdk;

import com.google.gson.JsonObject;

/** The ad code's config flags, read with their defaults. */
public class GadsConfig extends xq0 {
    /** Built-in signal timeouts by signal number; none are built in, so the config's own apply. */
    public static final JsonObject DEFAULT_SIGNAL_TIMEOUTS = new JsonObject();

    public Object readValue(String key, Object defaultValue, ConfigKeys.Type type) {
        return get(key, defaultValue, type);
    }
}
