package com.liveeffectlib.gif;

import android.net.Uri;

import com.liveeffectlib.LiveEffectItem;

/** A GIF picked by the user as an animated layer of the edited wallpaper. */
public class GifItem extends LiveEffectItem {
    /** The picked file. */
    public Uri uri;
    /** True while the item still has to be set up by the editor. */
    public boolean isNewSet = true;
    /** True when the item was added through the editor's add button. */
    public boolean isButton;

    public GifItem() {
        super("gif", "gif");
        builtIn = false;
    }
}
