package assets;

import android.content.res.Resources;

import java.io.InputStream;
import java.util.Objects;

/** An image shipped in a package's resources, loaded as its raw bytes (resources and id). */
public final class StreamModel {
    public final Resources resources;
    public final String packageName;
    public final int resId;

    public StreamModel(Resources resources, String packageName, int resId) {
        this.resources = resources;
        this.packageName = packageName;
        this.resId = resId;
    }

    /** The raw bytes of the resource; the caller closes the stream. */
    public InputStream open() {
        return resources.openRawResource(resId);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StreamModel && ((StreamModel) o).resId == resId
                && Objects.equals(((StreamModel) o).packageName, packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, resId);
    }
}
