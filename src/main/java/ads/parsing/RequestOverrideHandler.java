package ads.parsing;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/** Answers some resource loads of an ad's web view itself; null lets the web view load it. */
public interface RequestOverrideHandler {
    WebResourceResponse override(WebResourceRequest request);
}
