package com.android.customization.model.iconback;

import android.os.Parcel;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.decorator.IconMarkOption;

/**
 * A chosen icon back: its name, which of its images (index, -1 for none), its size and offset on
 * the icon, and how far the icon is scaled inside it. primeTag marks an option that needs the paid
 * version.
 */
public class IconBackOption extends IconMarkOption {
    public String backTitle;
    public float scale;
    public float maskScale = 1.0f;

    public IconBackOption(String backTitle, IconMarkBean iconMarkBean) {
        super(iconMarkBean);
        this.backTitle = backTitle;
    }

    public IconBackOption(IconBackOption other) {
        super(other);
        backTitle = other.backTitle;
        scale = other.scale;
        maskScale = other.maskScale;
    }

    public IconBackOption(Parcel parcel) {
        super(parcel);
        backTitle = parcel.readString();
        scale = parcel.readFloat();
        maskScale = parcel.readFloat();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(backTitle);
        parcel.writeFloat(scale);
        parcel.writeFloat(maskScale);
    }

    /** An option with no icon-back image: only its title (the empty title clears the back). */
    public IconBackOption(String backTitle) {
        this(backTitle, null);
    }
}
