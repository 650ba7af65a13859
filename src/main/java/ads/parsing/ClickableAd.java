/*
 * Subclass of hn that only forwards its component, state and listener to hn.
 */
package ads.parsing;

import ads_mobile_sdk.hn;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.ly2;

public final class ClickableAd extends hn {
    public ClickableAd(hq0 component, ly2 state, ads_mobile_sdk.aj listener) {
        super(component, state, listener);
    }
}
