package com.android.customization.model.color;

import app.callbacks.Option;
import list.ListAdapterHolder;

/**
 * Immutable bundle passed as a TaskHandler extra, giving a kind 0 update its section controller.
 */
public final class ColorOptionHolder {
    public final ColorSectionController section;
    public final ColorCustomOption.ColorCustomInfo info;
    public final Option option;
    public final ListAdapterHolder holder;
    public ColorOptionHolder(ColorSectionController section, ColorCustomOption.ColorCustomInfo info, Option option, ListAdapterHolder holder) {
        this.section = section;
        this.info = info;
        this.option = option;
        this.holder = holder;
    }

    /** The page or entry of the section that the edited option stands on; it becomes the section's selection. */
    public Object selection;

    /** The colour section as a view (the section of the picker is a ColorOptionsView). */
    public ColorOptionsView getView() {
        return (ColorOptionsView) section;
    }
}
