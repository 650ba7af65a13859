package app.imageloader;

import android.view.View;

/** What a theme preview image shows while its picture loads: drawable.PlaceholderDrawable, made for the view it fills. */
public class PlaceholderDrawable extends drawable.PlaceholderDrawable {
    public PlaceholderDrawable(View view) {
        super(view.getContext());
    }
}
