package com.liveeffectlib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One effect of a live wallpaper (a layer drawn over or under the picture). The editor keeps a list of
 * these, and the setting screens pick one. It is written to a Parcel as name, key and built-in flag, the
 * order that the constructor taking a Parcel reads back (app.decorator.IconOptionParcelCreator, kind 9);
 * subclasses write their own fields after these.
 */
public class LiveEffectItem implements Parcelable {
    /** Name shown in the effect lists and matched against the selected one. */
    public String name;
    /** Key under which the effect's settings are stored. */
    public String key;
    /** True for effects shipped with the app, false for those the user added. */
    public boolean builtIn = true;

    public LiveEffectItem() {
    }

    public LiveEffectItem(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public LiveEffectItem(Parcel parcel) {
        this.name = parcel.readString();
        this.key = parcel.readString();
        this.builtIn = parcel.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(key);
        dest.writeByte((byte) (builtIn ? 1 : 0));
    }

    /**
     * The names of the settings that the effect's setting screen offers for it
     * (LiveEffectSettingActivity.currentParams); the plain effect offers none.
     */
    public String[] params() {
        return new String[0];
    }
}
