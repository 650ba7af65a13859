package ads.parsing;

import ads_mobile_sdk.gg1;

import java.util.Map;

/**
 * Wraps a Map by passing it unchanged to the gg1 constructor.
 */
public final class ReadOnlyMap extends gg1 {
    public ReadOnlyMap(Map map) {
        super(map);
    }
}
