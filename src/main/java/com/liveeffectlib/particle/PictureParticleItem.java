package com.liveeffectlib.particle;

import android.os.Parcel;

import com.liveeffectlib.LiveEffectItem;

/**
 * A live effect of particles drawn from a picture: how many, whether their sizes vary, their speed,
 * whether they turn, their smallest and largest size, and the picture's path. Parcelled after the base
 * fields in that order, the order that app.decorator.ParcelCreator (kind 19) reads them.
 */
public class PictureParticleItem extends LiveEffectItem {
    public int particleCount;
    public boolean randomSize;
    public float speed;
    public boolean rotate;
    public int minSize;
    public int maxSize;
    public String picturePath;

    public PictureParticleItem(String name, String key) {
        super(name, key);
    }

    public PictureParticleItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(particleCount);
        dest.writeByte((byte) (randomSize ? 1 : 0));
        dest.writeFloat(speed);
        dest.writeByte((byte) (rotate ? 1 : 0));
        dest.writeInt(minSize);
        dest.writeInt(maxSize);
        dest.writeString(picturePath);
    }
}
