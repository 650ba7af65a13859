package com.midelor.clean.model;

import android.os.Parcel;

/**
 * A /proc file of a process (its cgroup file), read back from a Parcel: its path and content,
 * as android-processes' ProcFile parcels them.
 */
public class Cgroup extends ProcFile {
    public Cgroup(Parcel in) {
        super(in);
    }
}
