package ads.parsing;

import ads_mobile_sdk.NetworkResponse;

/** Answers an ad server's response (reached through DelegatingFunction, kind 0). */
public interface ThemeClickListener {
    Object onResponse(NetworkResponse response);
}
