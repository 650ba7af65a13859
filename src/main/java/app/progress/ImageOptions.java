package app.progress;

import android.graphics.drawable.Drawable;

import app.util2.Key;
import app.util2.Option;
import bitmap.DownsampleStrategy;
import com.bumptech.glide.Priority;
import engine.DiskCacheStrategy;
import request.BaseRequestOptions;
import request.RequestOptions;

/**
 * Each override narrows the superclass result by casting it to ImageOptions, so these calls throw
 * ClassCastException unless the superclass returns this instance or a copy of this type.
 */
public final class ImageOptions extends RequestOptions {
    @Override // request.BaseRequestOptions
    public final BaseRequestOptions D(k2.f_2 transformation) {
        return (ImageOptions) A(transformation, true);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions E() {
        return (ImageOptions) super.E();
    }

    /**
     * Public, typed form of b(options). It lets ImageRequestManager.o copy plain RequestOptions
     * into a new ImageOptions without a cast at the call site.
     */
    public final ImageOptions applyOptions(RequestOptions options) {
        return (ImageOptions) super.b(options);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions b(BaseRequestOptions options) {
        return (ImageOptions) super.b(options);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions c() {
        return (ImageOptions) super.c();
    }

    @Override // request.BaseRequestOptions
    public final Object clone() {
        return (ImageOptions) super.e_4();
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions e_4() {
        return (ImageOptions) super.e_4();
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions f(Class cls) {
        return (ImageOptions) super.f(cls);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions g(DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions) super.g(diskCacheStrategy);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions i() {
        return (ImageOptions) super.i();
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions j(DownsampleStrategy downsampleStrategy) {
        // Stores the strategy as an option under the key DownsampleStrategy.f through w(), rather
        // than calling super.j.
        return (ImageOptions) w(DownsampleStrategy.f, downsampleStrategy);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions k() {
        return (ImageOptions) super.k();
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions m() {
        // Sets the flag directly and returns this, without calling the superclass method.
        q = true;
        return this;
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions n() {
        return (ImageOptions) super.n();
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions o() {
        return (ImageOptions) super.o();
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions p() {
        return (ImageOptions) super.p();
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions r(int width, int height) {
        return (ImageOptions) super.r(width, height);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions s() {
        return (ImageOptions) super.s();
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions t(Drawable drawable) {
        return (ImageOptions) super.t(drawable);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions u(Priority priority) {
        return (ImageOptions) super.u(priority);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions w(Option option, Object obj) {
        return (ImageOptions) super.w(option, obj);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions x(Key key) {
        return (ImageOptions) super.x(key);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions y(float value) {
        return (ImageOptions) super.y(value);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions z(boolean enabled) {
        return (ImageOptions) super.z(true);
    }

    @Override // request.BaseRequestOptions
    public final BaseRequestOptions d() {
        throw null;
    }
}
