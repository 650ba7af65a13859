package com.liveeffectlib.newtoncradle;

import android.os.Parcel;

import com.liveeffectlib.LiveEffectItem;

/**
 * The Newton's cradle effect: on or off, its scale and its colour. Parcelled after the base fields as
 * a byte (enabled), a float (scale) and an int (color), the order app.decorator.IconOptionParcelCreator
 * (kind 20) reads them.
 */
public class NewtonCradleItem extends LiveEffectItem {
    public boolean enabled = true;
    public float scale = 1f;
    public int color = 0xFFFFFFFF;

    public NewtonCradleItem() {
        super("newton_cradle", "newton_cradle");
    }

    public NewtonCradleItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeFloat(scale);
        dest.writeInt(color);
    }
}
