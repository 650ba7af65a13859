package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's request builder under its shrunk name: Q(model) sets the source, r(w, h) the size,
 * t(drawable) the placeholder, z(skip) whether the memory cache is skipped, g(options) more
 * options, h() no animation, F(listener) a listener; I(view) and J(target) start it.
 */
public final class n_2<T> {
    public final RequestBuilder<T> builder;

    public n_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** The source to load. */
    public n_2<T> Q(Object model) {
        return new n_2<>(builder.load(model));
    }

    /** The size to load at (override). */
    public n_2<T> r(int width, int height) {
        return new n_2<>(builder.override(width, height));
    }

    /** The drawable shown while loading. */
    public n_2<T> t(Drawable placeholder) {
        return new n_2<>(builder.placeholder(placeholder));
    }

    /** Whether the memory cache is skipped. */
    public n_2<T> z(boolean skip) {
        return new n_2<>(builder.skipMemoryCache(skip));
    }

    /** Applies request options (other values are ignored). */
    public n_2<T> g(Object options) {
        if (options instanceof BaseRequestOptions) {
            return new n_2<>(builder.apply((BaseRequestOptions<?>) options));
        }
        return this;
    }

    /** Shows the result without a transition. */
    public n_2<T> h() {
        return new n_2<>(builder.dontAnimate());
    }

    /** Adds a listener (a RequestListener; other values are ignored). */
    @SuppressWarnings("unchecked")
    public n_2<T> F(Object listener) {
        if (listener instanceof RequestListener) {
            return new n_2<>(builder.addListener((RequestListener<T>) listener));
        }
        return this;
    }

    /** Loads into view. */
    public Object I(ImageView view) {
        return builder.into(view);
    }

    /** Loads into target. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Target J(Target target) {
        return builder.into(target);
    }
}
