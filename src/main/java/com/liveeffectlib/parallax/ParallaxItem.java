package com.liveeffectlib.parallax;

import com.liveeffectlib.LiveEffectItem;

/**
 * A parallax picture made of several image layers that move with the device: the layers' files, the
 * folder they were unpacked into, and the text of its cfg.txt.
 */
public class ParallaxItem extends LiveEffectItem {
    /** Folder the resource archive was unpacked into. */
    public String resourcePath;
    /** Folder the layer images are read from. */
    public String folderPath;
    /** Contents of the layer configuration file (cfg.txt), or null. */
    public String config;
    public String[] imagePaths = new String[0];

    public ParallaxItem() {
        super("parallax", "parallax");
    }

    public void setImagePaths(String[] paths) {
        this.imagePaths = paths == null ? new String[0] : paths;
    }
}
