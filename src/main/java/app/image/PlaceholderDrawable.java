package app.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/** What a wallpaper thumbnail shows while it loads: a plain light-grey fill sized to its view. */
public final class PlaceholderDrawable extends ColorDrawable {
    public final ImageView view;

    public PlaceholderDrawable(ImageView view) {
        super(Color.rgb(0xEE, 0xEE, 0xEE));
        this.view = view;
    }

    @Override
    public int getIntrinsicWidth() {
        return view.getWidth() > 0 ? view.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return view.getHeight() > 0 ? view.getHeight() : -1;
    }
}
