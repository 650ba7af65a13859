package app.freestyle2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

/** Shows each new background of a path-themed free style widget (WidgetModel.liveData) in the preview. */
public final class PreviewObserver implements Observer<Object> {
    public final ImageView imageView;

    public PreviewObserver(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onChanged(Object value) {
        imageView.setImageDrawable((Drawable) value);
    }
}
