package app.sidebar;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.model.s.launcher.ShortcutInfo;

/** A suggestion built from a shortcut and its cached icon bitmap (the name the loaders use). */
public class AppItem extends SuggestionItem {
    public AppItem(ShortcutInfo info, CharSequence title, String componentKey, Bitmap icon) {
        super(info, title, componentKey, icon == null ? null : new BitmapDrawable(null, icon));
    }
}
