package com.midelor.freestyle.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.midelor.compat.ComponentKey;

/**
 * An app placed in a free-style widget: the slot it sits in and its component. index is the slot
 * as kept in a parcel; position is the slot the widget's adapter shows it in.
 */
public class FreeStyleAppInfo implements Parcelable {
    public int index = -1;
    public int position = -1;
    public ComponentKey componentKey;

    public FreeStyleAppInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeParcelable(componentKey, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FreeStyleAppInfo> CREATOR = new Creator<FreeStyleAppInfo>() {
        @Override
        public FreeStyleAppInfo createFromParcel(Parcel source) {
            FreeStyleAppInfo info = new FreeStyleAppInfo();
            info.index = source.readInt();
            info.position = info.index;
            info.componentKey = source.readParcelable(ComponentKey.class.getClassLoader());
            return info;
        }

        @Override
        public FreeStyleAppInfo[] newArray(int size) {
            return new FreeStyleAppInfo[size];
        }
    };
}
