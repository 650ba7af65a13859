/*
 * WebView download listener that passes the url, user agent, content disposition, MIME type and
 * content length unchanged to DownloadHandler.handleDownload.
 */
package ads.parsing;

import ads_mobile_sdk.DownloadHandler;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        DownloadHandler.handleDownload(str, str2, str3, str4, j);
    }
}
