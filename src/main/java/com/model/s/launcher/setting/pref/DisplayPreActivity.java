package com.model.s.launcher.setting.pref;

/**
 * The display settings screen that the settings' row 21 opens for a result (request 1112). No file
 * names its rows, so it shows the toolbar of every settings screen over an empty list.
 */
public class DisplayPreActivity extends BaseSettingActivity {
}
