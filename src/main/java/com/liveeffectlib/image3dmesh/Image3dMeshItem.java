package com.liveeffectlib.image3dmesh;

import com.liveeffectlib.LiveEffectItem;

/**
 * A picture drawn as a 3D mesh that tilts with the device. The wallpaper service loads
 * folder + separator + fileName; the preview loads imageName from the wallpaper's own folder.
 */
public class Image3dMeshItem extends LiveEffectItem {
    public String folder;
    public String fileName;
    public String imageName;

    public Image3dMeshItem() {
        super("image3dmesh", "image3dmesh");
    }
}
