/*
 * Glide RequestBuilder subclass that ImageRequestManager creates for every request. Its overrides
 * cast each base result to ImageRequestBuilder, so option and load calls can be chained without
 * losing the type. Uri, File, String and Object models go through the superclass's load(Object)
 * and return this builder, while Drawable and Integer models use the superclass's typed loads.
 * listener, lock and transition also return this builder after calling the superclass, and
 * downsample stores its strategy through set.
 */
package app.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * The casts rely on RequestBuilder's option methods returning this or a clone of it; both keep the
 * runtime class set by ImageRequestManager.as.
 */
public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        super.listener(requestListener);
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // RequestBuilder's own apply, so options apply the same way on either type.
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> clone() {
        // RequestBuilder's own clone, which also copies the listeners and the model.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(cls);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // Chooses whether the source data, the transformed result, both or neither are written to
        // the disk cache.
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> load(Drawable drawable) {
        // Keeps the superclass's typed Drawable load, which also applies DiskCacheStrategy.NONE
        // for that model.
        return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> load(Uri uri) {
        // Every load source (Uri, File, Object, String) is set as the plain model through
        // load(Object), without the superclass's typed load. A later load call replaces the
        // earlier model.
        super.load((Object) uri);
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> load(File file) {
        super.load((Object) file);
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> load(Integer num) {
        // Keeps the superclass's typed load for an Android resource id, which also adds a
        // signature keyed on the app's configuration so cached results follow resource changes.
        return (ImageRequestBuilder<TranscodeType>) super.load(num);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> load(Object obj) {
        // Any model type Glide has a loader for is accepted here; a model with no registered
        // loader fails when the load runs, not at this call.
        super.load(obj);
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> load(String str) {
        super.load((Object) str);
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> lock() {
        super.lock();
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Stores the transition and returns this builder.
        super.transition(transitionOptions);
        return this;
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> dontAnimate() {
        // Turns off playback of animated images such as GIFs; transitions are set separately
        // through transition.
        return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> dontTransform() {
        // Removes every transformation, including the fit or crop Glide would otherwise pick from
        // an ImageView's scale type.
        return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        // Stores the downsample strategy as an option under DownsampleStrategy.OPTION, the same
        // way ImageOptions.downsample does.
        return set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the decode size in pixels instead of taking it from the target; override(200, 100)
        // decodes toward 200 by 100 pixels.
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        // Shown while the load runs, and also on failure when no error drawable is set.
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y obj) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, obj);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> signature(Key key) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> sizeMultiplier(float value) {
        // Values outside 0 to 1 throw IllegalArgumentException; 0.5 loads at half the target's
        // size.
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(value);
    }

    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public final ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        // true skips only the memory cache; disk caching still follows diskCacheStrategy.
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(enabled);
    }

    /**
     * Called from ImageRequestManager.as with the manager's Glide instance and context; cls is the
     * resource type the request produces, such as Bitmap or Drawable.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}
