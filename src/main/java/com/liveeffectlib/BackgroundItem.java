package com.liveeffectlib;

/**
 * The background layer of an edited wallpaper. The editor keeps at most one: adding a photo, GIF or
 * parallax picture removes the first BackgroundItem in the list.
 */
public class BackgroundItem extends LiveEffectItem {
    public BackgroundItem() {
        super("background", "background");
    }
}
