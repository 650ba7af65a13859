package ads_mobile_sdk;

/** The ad code's config under the name the loader, the sessions and the response parser use. */
public class xq0 extends ConfigKeys {

    /**
     * The flag key read as a value of kind type (yn.j: a duration given in milliseconds), or
     * defaultValue when it is absent or can't be read so.
     */
    public Object a(String key, Object defaultValue, yn type) {
        com.google.gson.JsonElement value = values.get(key);
        if (value == null || value.isJsonNull()) {
            return defaultValue;
        }
        try {
            return ads.parsing.ErrorLogger.durationDefault(value.getAsInt(), kotlin.time.DurationUnit.MILLISECONDS, key);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
