package app.drawable;

import android.content.Context;

/** What a theme preview shows while its picture loads or when it can't be decoded: drawable.PlaceholderDrawable under the name the theme lists use. */
public class PlaceholderDrawable extends drawable.PlaceholderDrawable {

    public PlaceholderDrawable(Context context) {
        super(context);
    }
}
