package app.iconstroke;

import app.decorator.IconOptionJsonParser;

/** Holds the icon customization store in which the chosen icon stroke (icon_stroke_name and its preview entry) is kept. */
public final class IconStrokeHolder {
    public final IconOptionJsonParser store;

    public IconStrokeHolder(IconOptionJsonParser store) {
        this.store = store;
    }
}
