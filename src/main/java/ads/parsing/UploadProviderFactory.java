package ads.parsing;

import java.io.IOException;

import org.chromium.net.UploadDataProvider;

/**
 * Implementations may refuse a body by throwing IOException instead of returning a provider.
 */
public interface UploadProviderFactory {
    UploadDataProvider openUploadProvider(wc.p0_2 body, int option) throws IOException;
}
