package com.liveeffectlib.video;

import com.liveeffectlib.LiveEffectItem;

/** A video clip played as a layer of the wallpaper; custom is true for a clip the user brought. */
public class VideoFragmentItem extends LiveEffectItem {
    public String videoPath;
    public boolean custom;

    public VideoFragmentItem() {
        super("video", "video");
    }
}
