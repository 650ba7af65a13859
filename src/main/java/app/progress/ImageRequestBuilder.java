package app.progress;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.util2.Key;
import app.util2.Option;
import bitmap.DownsampleStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import engine.DiskCacheStrategy;
import request.BaseRequestOptions;
import request.RequestListener;

import java.io.File;

/**
 * Each override casts the superclass result to ImageRequestBuilder. The casts hold only while the
 * superclass returns this builder or a copy of this type.
 */
public final class ImageRequestBuilder extends RequestBuilder {
    @Override // com.bumptech.glide.RequestBuilder
    public final BaseRequestOptions D(k2.f_2 transformation) {
        return (ImageRequestBuilder) A(transformation, true);
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions E() {
        return (ImageRequestBuilder) super.E();
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder F(RequestListener requestListener) {
        // The superclass result is discarded, and this builder is returned to keep the chain
        // typed.
        super.F(requestListener);
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder G_2(BaseRequestOptions options) {
        return (ImageRequestBuilder) super.G_2(options);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder H_2() {
        return (ImageRequestBuilder) super.H_2();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions b(BaseRequestOptions options) {
        // Routed to G_2, so b() and G_2() apply options the same way.
        return (ImageRequestBuilder) super.G_2(options);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final Object clone() {
        // Cloning is routed to H_2(), the same path as e_4().
        return (ImageRequestBuilder) super.H_2();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions d() {
        return (ImageRequestBuilder) super.d();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions e_4() {
        return (ImageRequestBuilder) super.H_2();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions f(Class cls) {
        return (ImageRequestBuilder) super.f(cls);
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions g(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder) super.g(diskCacheStrategy);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder L(ColorDrawable colorDrawable) {
        return (ImageRequestBuilder) super.L(colorDrawable);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder M(Uri uri) {
        // Every load source (Uri, File, Object, String) writes the model field z and sets C, and
        // does not call the superclass. A later load call replaces the earlier model.
        this.z = uri;
        this.C = true;
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder N(File file) {
        this.z = file;
        this.C = true;
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder O(Integer num) {
        return (ImageRequestBuilder) super.O(num);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder P(Object obj) {
        this.z = obj;
        this.C = true;
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder Q(String str) {
        this.z = str;
        this.C = true;
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder S() {
        super.S();
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder T(TransitionOptions transitionOptions) {
        // Stores the transition directly and returns this builder.
        this.y = transitionOptions;
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions h() {
        return (ImageRequestBuilder) super.h();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions i() {
        return (ImageRequestBuilder) super.i();
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final BaseRequestOptions j(DownsampleStrategy downsampleStrategy) {
        // Stores the downsample strategy as an option under DownsampleStrategy.f, the same way
        // ImageOptions.j does.
        return (ImageRequestBuilder) w(DownsampleStrategy.f, downsampleStrategy);
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions o() {
        return (ImageRequestBuilder) super.o();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions p() {
        return (ImageRequestBuilder) super.p();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions r(int width, int height) {
        return (ImageRequestBuilder) super.r(width, height);
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions s() {
        return (ImageRequestBuilder) super.s();
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions t(Drawable drawable) {
        return (ImageRequestBuilder) super.t(drawable);
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions u(Priority priority) {
        return (ImageRequestBuilder) super.u(priority);
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions w(Option option, Object obj) {
        return (ImageRequestBuilder) super.w(option, obj);
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions x(Key key) {
        return (ImageRequestBuilder) super.x(key);
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions y(float value) {
        return (ImageRequestBuilder) super.y(value);
    }

    @Override // com.bumptech.glide.RequestBuilder, request.BaseRequestOptions
    public final BaseRequestOptions z(boolean enabled) {
        return (ImageRequestBuilder) super.z(enabled);
    }

    /**
     * Passes all arguments unchanged to RequestBuilder.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}
