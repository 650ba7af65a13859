/*
 * Drawable resource whose size counts four bytes per intrinsic pixel, at least 1: a 100 by 50
 * drawable counts 20000, while a zero or negative product counts 1. recycle does nothing, and the
 * resource class is the drawable's runtime class.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class SizedDrawableResource extends DrawableResource {
    @Override // resource.Resource
    public final Class getResourceClass() {
        return this.drawable.getClass();
    }

    @Override // resource.Resource
    public final int getSize() {
        Drawable drawable = this.drawable;
        return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
    }

    @Override // resource.Resource
    public final void recycle() {
    }

    public SizedDrawableResource(Drawable drawable) {
        super(drawable);
    }
}
