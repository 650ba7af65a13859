package app.progress;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;
import request.RequestOptions;

public final class ImageRequestManager extends RequestManager {
    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder a(Class cls) {
        // Every builder this manager creates is an ImageRequestBuilder. The casts in the methods
        // below depend on the superclass building through a(); any other result throws
        // ClassCastException.
        return new ImageRequestBuilder(this.a, this, cls, this.b);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder b() {
        return (ImageRequestBuilder) super.b();
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder c() {
        // Drawable requests use the same typed builder as every other request.
        return (ImageRequestBuilder) a(Drawable.class);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder e(ColorDrawable colorDrawable) {
        return (ImageRequestBuilder) super.e(colorDrawable);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder f(Uri uri) {
        return (ImageRequestBuilder) super.f(uri);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder g(File file) {
        return (ImageRequestBuilder) super.g(file);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder h(Comparable comparable) {
        return (ImageRequestBuilder) super.h(comparable);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder i(Integer num) {
        return (ImageRequestBuilder) super.i(num);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder j(String str) {
        return (ImageRequestBuilder) super.j(str);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestManager n(RequestOptions options) {
        // The superclass update runs while this manager's monitor is held.
        synchronized (this) {
            super.n(options);
        }
        return this;
    }

    @Override // com.bumptech.glide.RequestManager
    public final void o(RequestOptions options) {
        // Options stored through this method are always ImageOptions. Plain RequestOptions are
        // copied into a fresh ImageOptions first.
        if (options instanceof ImageOptions) {
            super.o(options);
        } else {
            super.o(new ImageOptions().applyOptions(options));
        }
    }

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
