package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * The images of an icon back or decoration as the options server lists them: tag ("dec" for a
 * decoration), the image paths (one per colour variant) and the preview base URL. Stored as JSON
 * inside the chosen option.
 */
public class IconMarkBean implements Parcelable {
    public String tag;
    public String[] data;
    public String previewUrl;

    public IconMarkBean() {
    }

    public IconMarkBean(Parcel parcel) {
        tag = parcel.readString();
        data = parcel.createStringArray();
        previewUrl = parcel.readString();
    }

    public static final Creator<IconMarkBean> CREATOR = new Creator<IconMarkBean>() {
        @Override
        public IconMarkBean createFromParcel(Parcel parcel) {
            return new IconMarkBean(parcel);
        }

        @Override
        public IconMarkBean[] newArray(int size) {
            return new IconMarkBean[size];
        }
    };

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tag);
        parcel.writeStringArray(data);
        parcel.writeString(previewUrl);
    }
}
