package com.model.s.launcher;

import android.content.Context;
import android.view.View;

/**
 * A view on a cell layout that DeferredRemovalRunnable kind 0 removes. Nothing creates it and no
 * file tells what it draws: the plainest form.
 */
public class SearchRingView extends View {
    public SearchRingView(Context context) {
        super(context);
    }
}
