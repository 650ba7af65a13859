package ads_mobile_sdk;

/** What an ad's web view does with a download that its page starts: it is logged, not fetched. */
public final class DownloadHandler {
    private DownloadHandler() {
    }

    public static void handleDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        zt0.b("Download from ad web view ignored: " + url + " (" + mimeType + ", " + contentLength + " bytes)");
    }
}
