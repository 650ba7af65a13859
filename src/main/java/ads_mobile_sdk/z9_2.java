package ads_mobile_sdk;

import com.google.crypto.tink.Parameters;

/** Parameters of one key type of the ad code's crypto (the key type is named by its serializer). */
public class z9_2 extends TinkParams {
    public z9_2(Parameters parameters) {
        super(parameters);
    }
}
