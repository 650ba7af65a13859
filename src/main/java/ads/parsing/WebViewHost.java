package ads.parsing;

/** The view that holds an ad's web view. */
public final class WebViewHost {
}
