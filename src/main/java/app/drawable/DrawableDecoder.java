/*
 * Turns an object into a Resource according to kind. Kind 0 wraps a non-null Drawable in a
 * SizedDrawableResource and returns null for null, kind 1 wraps a File in a FileResource, and any
 * other kind wraps a Drawable in a ScaledDrawable. The requested width, height and options are
 * ignored. handles accepts every object after casting it to the type its kind expects, so an
 * object of another type fails there with ClassCastException.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import file.FileResource;
import gif.ScaledDrawable;
import resource.Resource;
import app.util2.EncodeOptions;
import text.SettingsHelper;

import java.io.File;

public final class DrawableDecoder implements SettingsHelper {
    public final int kind;

    public DrawableDecoder(int kind) {
        this.kind = kind;
    }

    @Override // text.SettingsHelper
    public final Resource decode(Object obj, int width, int height, EncodeOptions encodeOptions) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                if (drawable != null) {
                    return new SizedDrawableResource(drawable);
                }
                return null;
            case 1:
                File file = (File) obj;
                return new FileResource(file);
            default:
                return new ScaledDrawable((Drawable) obj, 1);
        }
    }

    @Override // text.SettingsHelper
    public final boolean handles(Object obj, EncodeOptions encodeOptions) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                return true;
            case 1:
                File file = (File) obj;
                return true;
            default:
                Drawable drawable2 = (Drawable) obj;
                return true;
        }
    }
}
