package ads.parsing;

import java.io.IOException;

import org.chromium.net.UploadDataProvider;

/**
 * Turns an OkHttp RequestBody and an int option into a Cronet UploadDataProvider, possibly
 * throwing IOException.
 */
public interface UploadProviderFactory {
    UploadDataProvider openUploadProvider(okhttp3.RequestBody body, int option) throws IOException;
}
