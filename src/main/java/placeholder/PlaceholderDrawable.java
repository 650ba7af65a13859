package placeholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/** What a store thumbnail shows while it loads, or when it has no picture: a plain light-grey fill. */
public final class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Context context) {
        super(Color.rgb(0xEE, 0xEE, 0xEE));
    }

    /** The same fill, made for the view it fills. */
    public PlaceholderDrawable(android.view.View view) {
        this(view.getContext());
    }
}
