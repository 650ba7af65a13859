package com.midelor.clean.model;

import android.os.Parcel;

/**
 * A /proc file of a process (its stat file), read back from a Parcel: its path and content,
 * as android-processes' ProcFile parcels them.
 */
public class Stat extends ProcFile {
    public Stat(Parcel in) {
        super(in);
    }
}
