package com.bumptech.glide;

import android.content.Context;

/**
 * Glide's request manager under its shrunk name: d(context) gives the manager lookup, f(context)
 * the manager of a context, j(url) starts a request of a drawable; d(target) clears a finished
 * target's request.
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

    /** The request manager of context (an activity's follows its life). */
    public c_2 f(Context context) {
        return new c_2(context, Glide.with(context));
    }

    /** A request for the drawable at url. */
    public n_2<android.graphics.drawable.Drawable> j(String url) {
        return new n_2<>(requestManager.load(url));
    }

    /** Clears the request of target. */
    public void d(o_2 target) {
        requestManager.clear(target.target);
    }
}
