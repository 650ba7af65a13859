package support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resource.ResourceHandle;

/**
 * Wraps a loaded bitmap resource as a BitmapDrawable for the given resources. The drawable is made
 * on each get; size and recycling are the bitmap's.
 */
public final class BitmapDrawableHolder implements ResourceHandle {
    public final Resources resources;
    public final ResourceHandle bitmapResource;

    public BitmapDrawableHolder(Resources resources, ResourceHandle bitmapResource) {
        if (resources == null || bitmapResource == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
