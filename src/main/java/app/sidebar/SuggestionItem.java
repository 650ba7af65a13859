package app.sidebar;

import android.graphics.drawable.Drawable;

import com.model.s.launcher.ShortcutInfo;

/**
 * One app of the sidebar's suggestions card: its shortcut (whose intent a tap starts), label,
 * component key ("package/class", the fallback a tap starts) and icon.
 */
public class SuggestionItem {
    public final ShortcutInfo info;
    public final CharSequence title;
    public final String componentKey;
    public final Drawable icon;

    public SuggestionItem(ShortcutInfo info, CharSequence title, String componentKey, Drawable icon) {
        this.info = info;
        this.title = title;
        this.componentKey = componentKey;
        this.icon = icon;
    }
}
