package com.android.customization.model.decorator;

import android.os.Parcel;

/**
 * A chosen icon decoration: its name, which of its images (index, -1 for none), and its size and
 * offset on the icon. primeTag marks an option that needs the paid version.
 */
public class IconDecOption extends IconMarkOption {
    public String decTitle;
    public float decScale;

    public IconDecOption(String decTitle, IconMarkBean iconMarkBean) {
        super(iconMarkBean);
        this.decTitle = decTitle;
    }

    public IconDecOption(IconDecOption other) {
        super(other);
        decTitle = other.decTitle;
        decScale = other.decScale;
    }

    public IconDecOption(Parcel parcel) {
        super(parcel);
        decTitle = parcel.readString();
        decScale = parcel.readFloat();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(decTitle);
        parcel.writeFloat(decScale);
    }
}
