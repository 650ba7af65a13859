package ads.parsing;

import ads_mobile_sdk.ak2;
import ads_mobile_sdk.t41;

/**
 * Exposes a t41 payload and an ak2 metadata value through two getters.
 */
public interface ResponseHolder {
    t41 getPayload();
    ak2 getMetadata();
}
