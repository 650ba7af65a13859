// Stand-in for Mp4Composer's FillModeCustomItem (com.daasuu:Mp4Composer-android, not served on Maven
// Central): how a clip is placed in the output frame (scale, rotation, translation, source size). Only
// what the program's creator calls.
package com.daasuu.mp4compose;

import android.os.Parcel;
import android.os.Parcelable;

public class FillModeCustomItem implements Parcelable {
    private final float scale;
    private final float rotate;
    private final float translateX;
    private final float translateY;
    private final float videoWidth;
    private final float videoHeight;

    public FillModeCustomItem(Parcel parcel) {
        scale = parcel.readFloat();
        rotate = parcel.readFloat();
        translateX = parcel.readFloat();
        translateY = parcel.readFloat();
        videoWidth = parcel.readFloat();
        videoHeight = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(scale);
        dest.writeFloat(rotate);
        dest.writeFloat(translateX);
        dest.writeFloat(translateY);
        dest.writeFloat(videoWidth);
        dest.writeFloat(videoHeight);
    }
}
