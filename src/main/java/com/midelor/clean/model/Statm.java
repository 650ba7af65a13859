package com.midelor.clean.model;

import android.os.Parcel;

/**
 * A /proc file of a process (its statm file), read back from a Parcel: its path and content,
 * as android-processes' ProcFile parcels them.
 */
public class Statm extends ProcFile {
    public Statm(Parcel in) {
        super(in);
    }
}
