// Stand-in for Facebook Audience Network's WrappedParcelable (not served on Maven Central): a parcelable
// that carries the SDK's bundle between its activities. Only what the program's creator calls; it
// keeps the bundle it was read with.
package com.facebook.ads.internal.util.parcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class WrappedParcelable implements Parcelable {
    private final Bundle bundle;

    public WrappedParcelable(Parcel parcel) {
        bundle = parcel.readBundle(WrappedParcelable.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
