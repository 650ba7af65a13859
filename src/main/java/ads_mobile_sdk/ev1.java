package ads_mobile_sdk;

/** An ad's web-view loader; its deferred steps run on the main thread. No ad page is loaded. */
public class ev1 {
    public String lastUrl;

    /** The deferred start of a load. */
    public static void a(ev1 loader) {
    }

    /** The deferred load of url. */
    public static void a(ev1 loader, String url) {
        if (loader != null) {
            loader.lastUrl = url;
        }
    }
}
