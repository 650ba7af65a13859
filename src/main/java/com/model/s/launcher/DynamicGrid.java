package com.model.s.launcher;

import android.content.Context;

import com.model.s.launcher.setting.data.SettingData;

/** Chooses the DeviceProfile for this display and the grid the settings ask for, and keeps it. */
public class DynamicGrid {
    private final DeviceProfile mProfile;

    public DynamicGrid(Context context) {
        mProfile = new DeviceProfile(context, SettingData.getDesktopGridRow(context),
                SettingData.getDesktopGridColumn(context), SettingData.getDockIconNum(context, 1000));
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }

    public static int pxFromDp(float dp, android.util.DisplayMetrics metrics) {
        return Utilities.pxFromDp(dp, metrics);
    }
}
