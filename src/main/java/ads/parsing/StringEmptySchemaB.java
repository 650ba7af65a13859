/*
 * Holds one shared ol1 built from two STRING kinds and "".
 */
package ads.parsing;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.zn3;

public abstract class StringEmptySchemaB {

    public static final ol1 INFO = new ol1(zn3.STRING, zn3.STRING, "");
}
