/*
 * Glide RequestOptions subclass whose overrides call the base option methods and cast the result
 * to ImageOptions, so a chain of option calls keeps this type.
 * ImageRequestManager.setRequestOptions copies any plain RequestOptions into a new ImageOptions
 * through applyOptions, so the manager's stored defaults are of this type. Most methods only
 * narrow the return type; downsample stores its value through set, and lock returns this.
 */
package app.progress;

import android.graphics.drawable.Drawable;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each cast holds because the base methods return this or, once autoClone is on, a clone, and
 * clone keeps the runtime class ImageOptions.
 */
public final class ImageOptions extends RequestOptions {
    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions transform(Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    /**
     * Public, typed form of apply(options). It lets ImageRequestManager.setRequestOptions copy plain RequestOptions
     * into a new ImageOptions without a cast at the call site.
     */
    public final ImageOptions applyOptions(RequestOptions options) {
        return (ImageOptions) super.apply(options);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions apply(BaseRequestOptions<?> options) {
        return (ImageOptions) super.apply(options);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions autoClone() {
        // Turns on auto-cloning and locks these options, so each later option call works on a copy
        // and returns it instead of changing this instance.
        return (ImageOptions) super.autoClone();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions clone() {
        // Returns an unlocked copy of type ImageOptions, which can be changed without affecting
        // this instance.
        return (ImageOptions) super.clone();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions decode(Class<?> cls) {
        return (ImageOptions) super.decode(cls);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions dontTransform() {
        return (ImageOptions) super.dontTransform();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions downsample(DownsampleStrategy downsampleStrategy) {
        // Stores the strategy as an option under the key DownsampleStrategy.OPTION through set(),
        // rather than calling super.downsample.
        return set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions lock() {
        // Sets the lock and returns this, whatever the superclass returns.
        super.lock();
        return this;
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions override(int width, int height) {
        // Width and height are target sizes in pixels for decoding and transforming.
        return (ImageOptions) super.override(width, height);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions placeholder(Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions priority(Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final <Y> ImageOptions set(Option<Y> option, Y obj) {
        return (ImageOptions) super.set(option, obj);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions signature(Key key) {
        return (ImageOptions) super.signature(key);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions sizeMultiplier(float value) {
        // Glide rejects a multiplier outside 0 to 1 with IllegalArgumentException; 0.5 asks for
        // half the target size.
        return (ImageOptions) super.sizeMultiplier(value);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions skipMemoryCache(boolean enabled) {
        // true bypasses only the memory cache; disk caching still follows the diskCacheStrategy
        // set here.
        return (ImageOptions) super.skipMemoryCache(enabled);
    }

    @Override // com.bumptech.glide.request.BaseRequestOptions
    public final ImageOptions centerCrop() {
        throw null;
    }
}
