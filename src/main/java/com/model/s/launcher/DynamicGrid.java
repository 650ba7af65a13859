package com.model.s.launcher;

import android.content.Context;

/** Chooses the DeviceProfile for this display and keeps it. */
public class DynamicGrid {
    private final DeviceProfile mProfile;

    public DynamicGrid(Context context) {
        mProfile = new DeviceProfile(context, DeviceProfile.DEFAULT_ROWS, DeviceProfile.DEFAULT_COLUMNS,
                DeviceProfile.DEFAULT_HOTSEAT_ICONS);
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }
}
