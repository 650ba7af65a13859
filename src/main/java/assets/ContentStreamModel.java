package assets;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/** An image behind a content (or file) uri, loaded as its bytes through the content resolver. */
public final class ContentStreamModel {
    public final Context context;
    public final Uri uri;

    public ContentStreamModel(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    /** The bytes behind the uri; the caller closes the stream. */
    public InputStream open() throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return in;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContentStreamModel && ((ContentStreamModel) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
