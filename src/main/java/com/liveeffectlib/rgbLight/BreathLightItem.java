package com.liveeffectlib.rgbLight;

import android.os.Parcel;

import com.liveeffectlib.LiveEffectItem;

/**
 * The breathing light drawn around the screen edge: its colours, the light's width in pixels, its
 * alpha, the length of one breath and the pause between breaths in milliseconds, and whether it is on.
 * Parcelled after the base fields as colors, lightWidth, alpha, duration and enabled, the order that
 * app.decorator.ParcelCreator (kind 22) reads them.
 */
public class BreathLightItem extends LiveEffectItem {
    public int[] colors = new int[0];
    public int lightWidth = 32;
    public float alpha = 0.8f;
    public int duration = 4000;
    public int interval;
    public boolean enabled = true;

    public BreathLightItem() {
        super("breath_light", "breath_light");
    }

    public BreathLightItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeIntArray(colors);
        dest.writeInt(lightWidth);
        dest.writeFloat(alpha);
        dest.writeInt(duration);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
