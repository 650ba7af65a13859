/*
 * Holds one shared ol1 built from STRING, MESSAGE and ro.q().
 */
package ads.parsing;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.ro;
import ads_mobile_sdk.zn3;

public abstract class StringMessageSchema {

    public static final ol1 INFO = new ol1(zn3.STRING, zn3.MESSAGE, ro.q());
}
