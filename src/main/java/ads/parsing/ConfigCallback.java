package ads.parsing;

import ads_mobile_sdk.ei1;

/** Called back with a setting of the key registry. */
public interface ConfigCallback {
    void accept(ei1 target);
}
