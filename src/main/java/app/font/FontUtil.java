package app.font;

import android.graphics.Typeface;
import android.widget.TextView;

/** Type faces of the store's tab titles: the selected tab is bold, the others regular. */
public final class FontUtil {
    private FontUtil() {
    }

    public static void setBoldFont(TextView textView) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
    }

    public static void setRegularFont(TextView textView) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
    }
}
