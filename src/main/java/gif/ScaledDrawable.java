package gif;

import android.graphics.drawable.Drawable;

import app.drawable.DrawableResource;

/**
 * A drawable that a Drawable-to-Drawable decoder hands on as a resource; kind says which decoder
 * made it. Its size is the drawable's intrinsic size at 4 bytes per pixel, at least 1.
 */
public final class ScaledDrawable extends DrawableResource {
    public final int kind;

    public ScaledDrawable(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override // resource.Resource
    public final Class getResourceClass() {
        return this.drawable.getClass();
    }

    @Override // resource.Resource
    public final int getSize() {
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override // resource.Resource
    public final void recycle() {
    }
}
