package com.model.s.launcher.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Sets a bitmap made on a worker thread on its view, on the view's thread. */
public final class SetImageRunnable implements Runnable {
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final int kind;

    public SetImageRunnable(ImageView imageView, Bitmap bitmap, int kind) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(bitmap);
    }
}
