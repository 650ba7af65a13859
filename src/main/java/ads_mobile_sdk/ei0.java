package ads_mobile_sdk;

import com.google.crypto.tink.Parameters;

/** Parameters of one key type of the ad code's crypto (the key type is named by its serializer). */
public class ei0 extends TinkParams {
    public ei0(Parameters parameters) {
        super(parameters);
    }
}
