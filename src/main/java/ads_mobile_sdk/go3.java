package ads_mobile_sdk;

import com.google.crypto.tink.Key;

/** A key of one type of the ad code's crypto (the key type is named by its serializer). */
public class go3 extends TinkKey {
    public go3(Key key) {
        super(key);
    }
}
