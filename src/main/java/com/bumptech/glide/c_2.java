package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Glide's request manager under its shrunk name: d(context) gives the manager lookup, f(context) /
 * e(context) the manager of a context, h(context) the manager at once; j(url) and f(uri) start a
 * request of a drawable, b() one of a bitmap; d(target) clears a finished target's request.
 */
public final class c_2 {
    public final Context context;
    public final RequestManager requestManager;

    private c_2(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
    }

    /** The manager lookup for context. */
    public static c_2 d(Context context) {
        return new c_2(context, null);
    }

    /** The request manager of context. */
    public static c_2 h(Context context) {
        return new c_2(context, Glide.with(context));
    }

    /** The request manager of context (an activity's follows its life). */
    public c_2 f(Context context) {
        return h(context);
    }

    /** The request manager of context. */
    public c_2 e(Context context) {
        return h(context);
    }

    /** A request for the drawable at url. */
    public n_2<Drawable> j(String url) {
        return new n_2<>(requestManager.load(url));
    }

    /** A request for the drawable at uri. */
    public n_2<Drawable> f(Uri uri) {
        return new n_2<>(requestManager.load(uri));
    }

    /** A request for a bitmap; its source is given with Q. */
    public n_2<Bitmap> b() {
        return new n_2<>(requestManager.asBitmap());
    }

    /** Clears the request of target. */
    public void d(o_2 target) {
        requestManager.clear(target.target);
    }
}
