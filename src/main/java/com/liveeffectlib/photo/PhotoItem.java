package com.liveeffectlib.photo;

import com.liveeffectlib.LiveEffectItem;

/** A still picture used as a layer of the edited wallpaper, read from imagePath. */
public class PhotoItem extends LiveEffectItem {
    public String imagePath;

    public PhotoItem() {
        super("photo", "photo");
    }
}
