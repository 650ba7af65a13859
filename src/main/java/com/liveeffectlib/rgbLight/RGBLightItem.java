package com.liveeffectlib.rgbLight;

import android.os.Parcel;

import com.liveeffectlib.LiveEffectItem;

/**
 * The RGB light drawn along the screen's border: its mode, colours and speed, the corner radii at the
 * top and bottom, the border's width, and the notch it goes round (on or off, its top and bottom widths,
 * height and radii), and whether it is on. Parcelled after the base fields in that order, the order that
 * app.decorator.ParcelCreator (its default kind) reads them.
 */
public class RGBLightItem extends LiveEffectItem {
    public int mode;
    public int[] colors = new int[0];
    public int speed;
    public int topRadius = 30;
    public int bottomRadius = 30;
    public int borderWidth = 20;
    public boolean notchEnabled;
    public int notchTopWidth = 300;
    public int notchBottomWidth = 300;
    public int notchHeight = 100;
    public int notchTopRadius = 50;
    public int notchBottomRadius = 50;
    public boolean enabled = true;

    public RGBLightItem() {
        super("rgb_light", "rgb_light");
    }

    public RGBLightItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mode);
        dest.writeIntArray(colors);
        dest.writeInt(speed);
        dest.writeInt(topRadius);
        dest.writeInt(bottomRadius);
        dest.writeInt(borderWidth);
        dest.writeByte((byte) (notchEnabled ? 1 : 0));
        dest.writeInt(notchTopWidth);
        dest.writeInt(notchBottomWidth);
        dest.writeInt(notchHeight);
        dest.writeInt(notchTopRadius);
        dest.writeInt(notchBottomRadius);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
