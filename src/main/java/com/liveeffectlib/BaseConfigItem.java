package com.liveeffectlib;

/**
 * Base of the configurations that a theme's option sheet offers; the sheet keeps the one the user
 * picked as its selected configuration.
 */
public class BaseConfigItem {
    public BaseConfigItem() {
    }
}
