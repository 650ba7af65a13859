package s3;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** One app found on the search page: its label, icon, package and launch intent. */
public final class SearchItem {
    public final CharSequence title;
    public final Drawable icon;
    public final String packageName;
    public final Intent intent;

    public SearchItem(CharSequence title, Drawable icon, String packageName, Intent intent) {
        this.title = title;
        this.icon = icon;
        this.packageName = packageName;
        this.intent = intent;
    }
}
