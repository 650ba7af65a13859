package com.bumptech.glide;

import com.bumptech.glide.request.target.Target;

/** Glide's request builder under its shrunk name: r(w, h) sizes it, J(target) starts it. */
public final class n_2<T> {
    public final RequestBuilder<T> builder;

    public n_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** The size to load at (override). */
    public n_2<T> r(int width, int height) {
        return new n_2<>(builder.override(width, height));
    }

    /** Loads into target. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Target J(Target target) {
        return builder.into(target);
    }
}
