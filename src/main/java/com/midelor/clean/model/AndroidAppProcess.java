package com.midelor.clean.model;

import android.os.Parcel;

/**
 * The process model of the served android-processes library under the name this program parcels it by
 * (app.decorator's parcel creators): it reads itself back from a Parcel as the library's class does.
 */
public class AndroidAppProcess extends com.jaredrummler.android.processes.models.AndroidAppProcess {
    public AndroidAppProcess(Parcel in) {
        super(in);
    }
}
