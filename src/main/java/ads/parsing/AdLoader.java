/*
 * Contract for loading an ad from either an rz2 input or a BaseRequest, collecting signals, and
 * reading the session state.
 */
package ads.parsing;

import ads_mobile_sdk.rz2;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface AdLoader {
    Object loadAd(rz2 input, ob.c_2 continuation);
    Object loadAd(BaseRequest baseRequest, ob.c_2 continuation);
    Object collectSignals(ob.c_2 continuation);
    kb.l_2 getSessionState();
}
