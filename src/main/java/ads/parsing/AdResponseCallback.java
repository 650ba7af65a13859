package ads.parsing;

import ads_mobile_sdk.cu0;
import ads_mobile_sdk.rz2;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public interface AdResponseCallback {
    Object onResponse(cu0 response, ResponseInfo responseInfo, ob.c_2 continuation);

    Object onResponseWithRequest(rz2 request, ads_mobile_sdk.h1_2 adConfig, ResponseInfo responseInfo, ob.c_2 continuation);
}
