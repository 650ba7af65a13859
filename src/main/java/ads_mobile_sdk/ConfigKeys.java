package ads_mobile_sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads the ad code's config flags by key. A flag that is absent, or that can't be read as the
 * type asked for, gives the caller's default.
 */
public class ConfigKeys {
    /** The types a flag is read as. */
    public enum Type {
        BOOLEAN,
        JSON
    }

    public static final Type BOOLEAN = Type.BOOLEAN;
    public static final Type JSON = Type.JSON;

    /** The flags received; empty until a config is received. */
    protected final JsonObject values = new JsonObject();

    public Object get(String key, Object defaultValue, Type type) {
        JsonElement value = values.get(key);
        if (value == null || value.isJsonNull()) {
            return defaultValue;
        }
        try {
            switch (type) {
                case BOOLEAN:
                    return value.getAsBoolean();
                case JSON:
                    return value.isJsonObject() ? value.getAsJsonObject() : defaultValue;
                default:
                    return defaultValue;
            }
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
