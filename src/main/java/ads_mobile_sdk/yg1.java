package ads_mobile_sdk;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Lenient readers of the ad response's JSON: a missing key, a JSON null or a value of another type
 * gives the default (or null) instead of throwing.
 */
public final class yg1 {
    private yg1() {
    }

    /** The object at index of the array, or null when the index is out of range or no object stands there. */
    public static JsonObject a(JsonArray array, int index) {
        if (array == null || index < 0 || index >= array.size()) {
            return null;
        }
        JsonElement element = array.get(index);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public static String a(JsonObject json, String key, String defaultValue) {
        JsonElement element = primitive(json, key);
        if (element == null) {
            return defaultValue;
        }
        return element.getAsString();
    }

    public static boolean a(JsonObject json, String key, boolean defaultValue) {
        JsonElement element = primitive(json, key);
        if (element == null) {
            return defaultValue;
        }
        if (element.getAsJsonPrimitive().isBoolean()) {
            return element.getAsBoolean();
        }
        if (element.getAsJsonPrimitive().isNumber()) {
            return element.getAsInt() != 0;
        }
        return Boolean.parseBoolean(element.getAsString());
    }

    public static int a(JsonObject json, String key, int defaultValue) {
        JsonElement element = primitive(json, key);
        if (element == null) {
            return defaultValue;
        }
        try {
            return element.getAsInt();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The object as a Bundle: each nested object becomes a nested Bundle, and every other value is
     * kept as its text.
     */
    public static Bundle b(JsonObject json) {
        Bundle bundle = new Bundle();
        if (json == null) {
            return bundle;
        }
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                continue;
            }
            if (value.isJsonObject()) {
                bundle.putBundle(entry.getKey(), b(value.getAsJsonObject()));
            } else if (value.isJsonPrimitive()) {
                bundle.putString(entry.getKey(), value.getAsString());
            } else {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }

    /** The number under key, or null when it is absent or not a number. */
    public static Double c(JsonObject json, String key) {
        JsonElement element = primitive(json, key);
        if (element == null || !element.getAsJsonPrimitive().isNumber()) {
            return null;
        }
        return element.getAsDouble();
    }

    /** The array under key, or null when json is null or no array stands there. */
    public static JsonArray d(JsonObject json, String key) {
        if (json == null) {
            return null;
        }
        JsonElement element = json.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : null;
    }

    private static JsonElement primitive(JsonObject json, String key) {
        if (json == null) {
            return null;
        }
        JsonElement element = json.get(key);
        return element != null && element.isJsonPrimitive() ? element : null;
    }
}
