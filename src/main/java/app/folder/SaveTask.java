package app.folder;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asset.BitmapReceiver;

import java.util.ArrayList;

/**
 * Work handed on by several callers, chosen by kind:
 * <ul>
 * <li>0, (list, result, recyclerView, view): on the main thread, replaces the list with the
 * upgraded result, hides view and refreshes the list's adapter;</li>
 * <li>5, (handler, receiver, bitmap, bounds): crops a decoded bitmap to the requested bounds and
 * hands it to the receiver on the main thread;</li>
 * <li>19, (preview, background, callback, images): the frame widget's save, run off the click
 * thread once the selection marks are cleared; the preview is laid out and redrawn, then the
 * callback (which posts the rest to the UI thread) runs.</li>
 * </ul>
 */
public final class SaveTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;

    public SaveTask(ArrayList<?> list, ArrayList<?> result, RecyclerView recyclerView, View view, int kind) {
        this.kind = kind;
        this.first = list;
        this.second = result;
        this.third = recyclerView;
        this.fourth = view;
    }

    public SaveTask(Object handler, BitmapReceiver receiver, Bitmap bitmap, Rect bounds, int kind) {
        this.kind = kind;
        this.first = receiver;
        this.second = bitmap;
        this.third = bounds;
        this.fourth = handler;
    }

    public SaveTask(View preview, View background, Runnable callback, ArrayList<?> images) {
        this.kind = 19;
        this.first = preview;
        this.second = background;
        this.third = callback;
        this.fourth = images;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        switch (kind) {
            case 5: {
                final BitmapReceiver receiver = (BitmapReceiver) first;
                Bitmap bitmap = (Bitmap) second;
                Rect bounds = (Rect) third;
                Bitmap result = bitmap;
                if (bounds != null) {
                    Rect r = new Rect(bounds);
                    // Bounds reaching past the bitmap are cut to it; bounds outside it give no bitmap.
                    if (r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) && !r.isEmpty()) {
                        if (r.width() != bitmap.getWidth() || r.height() != bitmap.getHeight()) {
                            result = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
                        }
                    } else {
                        result = null;
                    }
                }
                final Bitmap delivered = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.onBitmapDecoded(delivered);
                    }
                });
                return;
            }
            case 19: {
                View preview = (View) first;
                View background = (View) second;
                if (background != null) {
                    background.postInvalidate();
                }
                if (preview != null) {
                    preview.postInvalidate();
                }
                ((Runnable) third).run();
                return;
            }
            default: {
                ArrayList<Object> list = (ArrayList<Object>) first;
                list.clear();
                list.addAll((ArrayList<?>) second);
                ((View) fourth).setVisibility(View.GONE);
                RecyclerView.Adapter<?> adapter = ((RecyclerView) third).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
