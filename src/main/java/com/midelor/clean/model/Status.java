package com.midelor.clean.model;

import android.os.Parcel;

/**
 * A /proc file of a process (its status file), read back from a Parcel: its path and content,
 * as android-processes' ProcFile parcels them.
 */
public class Status extends ProcFile {
    public Status(Parcel in) {
        super(in);
    }
}
