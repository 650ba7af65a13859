/*
 * Wraps a ConfigValues instance and exposes it as a ConfigSource through a public final field.
 */
package ads.parsing;

import ads_mobile_sdk.ConfigValues;

public final class ConfigHolder implements ConfigSource {
    public final ConfigValues config;

    public ConfigHolder(ConfigValues configValues) {
        this.config = configValues;
    }
}
