/*
 * Glide RequestManager subclass whose as() builds an ImageRequestBuilder, so the asBitmap,
 * asDrawable and load methods, which the superclass routes through as(), can return that type by
 * cast. setRequestOptions converts any plain RequestOptions into an ImageOptions before storing
 * it, and applyDefaultRequestOptions merges defaults under this manager's lock and then returns
 * the manager.
 */
package app.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestManager extends RequestManager {
    @Override // com.bumptech.glide.RequestManager
    public final <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // Every builder this manager creates is an ImageRequestBuilder. The casts in the methods
        // below depend on the superclass building through as(); any other result throws
        // ClassCastException.
        return new ImageRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override // com.bumptech.glide.RequestManager
    public final ImageRequestBuilder<Bitmap> asBitmap() {
        // The superclass builds this through as(Bitmap.class) and then applies bitmap-decode
        // options, so the cast holds.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override // com.bumptech.glide.RequestManager
    public final ImageRequestBuilder<Drawable> asDrawable() {
        // Goes straight to as(), so a Drawable builder needs no cast.
        return as(Drawable.class);
    }

    @Override // com.bumptech.glide.RequestManager
    public final ImageRequestBuilder<Drawable> load(Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override // com.bumptech.glide.RequestManager
    public final ImageRequestBuilder<Drawable> load(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @Override // com.bumptech.glide.RequestManager
    public final ImageRequestBuilder<Drawable> load(File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @Override // com.bumptech.glide.RequestManager
    public final ImageRequestBuilder<Drawable> load(Object model) {
        // Each load starts from asDrawable, so it returns a Drawable builder with the model set.
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @Override // com.bumptech.glide.RequestManager
    public final ImageRequestBuilder<Drawable> load(Integer num) {
        return (ImageRequestBuilder<Drawable>) super.load(num);
    }

    @Override // com.bumptech.glide.RequestManager
    public final ImageRequestBuilder<Drawable> load(String str) {
        return (ImageRequestBuilder<Drawable>) super.load(str);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestManager applyDefaultRequestOptions(RequestOptions options) {
        synchronized (this) {
            super.applyDefaultRequestOptions(options);
        }
        return this;
    }

    @Override // com.bumptech.glide.RequestManager
    protected final void setRequestOptions(RequestOptions options) {
        // A plain RequestOptions with override(200, 200) is copied into a new ImageOptions with
        // the same size; an ImageOptions is passed on as given.
        if (options instanceof ImageOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageOptions().applyOptions(options));
        }
    }

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // The lifecycle starts, pauses and clears this manager's requests, and treeNode links it
        // to the managers of child fragments.
        super(glide, lifecycle, treeNode, context);
    }
}
