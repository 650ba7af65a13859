package ads_mobile_sdk;

import com.google.crypto.tink.Key;

/** A key of one type of the ad code's crypto (the key type is named by its serializer). */
public class oi0 extends TinkKey {
    public oi0(Key key) {
        super(key);
    }
}
