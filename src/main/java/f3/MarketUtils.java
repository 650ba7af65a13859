package f3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens an app's store page. */
public final class MarketUtils {
    private static final String STORE_PACKAGE = "com.android.vending";

    private MarketUtils() {
    }

    /**
     * Opens link, in the Play Store when it is installed, with source as the referrer's utm_source.
     * With no link the store page of packageName is opened; when nothing can open the link, the
     * store's web page of packageName is tried. Nothing is opened without a context.
     */
    public static void openLink(Context context, Uri link, String packageName, String source) {
        if (context == null) {
            return;
        }
        Uri uri = link;
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            uri = Uri.parse("market://details?id=" + packageName);
        }
        if (!TextUtils.isEmpty(source) && uri.getQueryParameter("referrer") == null
                && ("market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost()))) {
            uri = uri.buildUpon().appendQueryParameter("referrer", "utm_source=" + source).build();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(STORE_PACKAGE);
        if (start(context, intent)) {
            return;
        }
        intent.setPackage(null);
        if (start(context, intent)) {
            return;
        }
        if (!TextUtils.isEmpty(packageName)) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            start(context, web);
        }
    }

    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
