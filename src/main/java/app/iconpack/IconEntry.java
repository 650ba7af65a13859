package app.iconpack;

import android.graphics.drawable.Drawable;

/** One of a pack's numbered back/mask/upon sets (iconback1, iconmask1, iconupon1, ...). */
public final class IconEntry {
    public Drawable back;
    public Drawable mask;
    public Drawable upon;

    /** The entry's picture on the icon-shape pages: its back, else its mask. */
    public Drawable getIcon() {
        return back != null ? back : mask;
    }
}
