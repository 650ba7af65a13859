/*
 * Turns an OkHttp RequestBody into a Cronet UploadDataProvider by wrapping it in xp2 together with
 * its length. Only bodies of known size up to 1048576 bytes are accepted.
 */
package ads.parsing;

import ads_mobile_sdk.xp2;

import java.io.IOException;

import org.chromium.net.UploadDataProvider;

public final class UploadDataProviderFactory implements UploadProviderFactory {
    @Override
    public final UploadDataProvider openUploadProvider(okhttp3.RequestBody body, int option) throws IOException {
        long contentLength = body.contentLength();
        // contentLength() returns -1 when the size is unknown. That case and anything over 1048576
        // throw IOException, while exactly 1048576 passes.
        if (contentLength < 0 || contentLength > 1048576) {
            throw new IOException(com.model.s.launcher.PathUtils.concat(contentLength, "Expected definite length less than 1048576but got "));
        }
        return new xp2(contentLength, body);
    }
}
