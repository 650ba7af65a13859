package app.freestyle2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.midelor.compat.ComponentKey;

/**
 * Fills one app slot's icon of a path-themed free style widget, off the UI thread: the icon the
 * model holds for the app (appList by key), else the model's icon for the slot position, else the
 * widget's preview. The bitmap is kept in the slot's cache holder and shown when the view still
 * shows that app.
 */
public final class PreviewLoader implements Runnable {
    public final WidgetModel model;
    public final ComponentKey key;
    public final BitmapHolder holder;
    public final int position;
    public final ImageView imageView;

    public PreviewLoader(WidgetModel model, ComponentKey key, BitmapHolder holder, int position, ImageView imageView) {
        this.model = model;
        this.key = key;
        this.holder = holder;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        Object icon = model.appList.get(key);
        if (!(icon instanceof Bitmap) && !model.icons.isEmpty()) {
            icon = model.icons.get(position % model.icons.size());
        }
        Bitmap bitmap = icon instanceof Bitmap ? (Bitmap) icon : model.previewBitmap;
        if (bitmap == null) {
            return;
        }
        holder.bitmap = bitmap;
        imageView.post(() -> {
            if (key.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
