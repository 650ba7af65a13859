package ads_mobile_sdk;

import java.util.AbstractList;

import ads.parsing.ProtoList;

/**
 * Base of the ad code's message lists. {@link #a} is true while the list may be changed; a list
 * whose flag is cleared is replaced by a modifiable copy before it is changed.
 */
public abstract class j_2 extends AbstractList implements ProtoList {
    public boolean a = true;
}
