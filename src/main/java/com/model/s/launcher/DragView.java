package com.model.s.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** The picture of a dragged item that follows the finger; its bitmap is shown once laid out. */
public class DragView extends ImageView {
    private Bitmap mBitmap;

    public DragView(Context context, Bitmap bitmap) {
        super(context);
        mBitmap = bitmap;
    }

    /** Shows the view's bitmap (ActionRunnable 3, posted once the view is up). */
    public static void dispatchBitmap(DragView view) {
        if (view.mBitmap != null) view.setImageBitmap(view.mBitmap);
    }
}
