package com.android.customization.model.color;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The single background thread on which the colour options are worked out, one request after another. */
public final class g {
    public static final ExecutorService f = Executors.newSingleThreadExecutor();

    private g() {
    }
}
