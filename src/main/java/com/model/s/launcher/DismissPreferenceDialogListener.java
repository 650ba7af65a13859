package com.model.s.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;

import com.model.s.launcher.setting.sub.IconListPreference;

/**
 * Same shape as the other dismiss listener, for actions 0 to 5. Each branch and the default only
 * dismiss the dialog, after reading a static whose value nothing uses.
 */
public final class DismissPreferenceDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public DismissPreferenceDialogListener(int action) {

        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (action) {

            case 0: {

                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                dialog.dismiss();
                break;
            }

            case 1: {

                // Cases 1 to 3 behave the same way. They differ only by the action number the
                // caller passes.
                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                dialog.dismiss();
                break;
            }

            case 2: {

                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                dialog.dismiss();
                break;
            }

            case 3: {

                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                dialog.dismiss();
                break;
            }

            case 4: {

                int selectedIndex = IconListPreference.sSelectedIndex;
                dialog.dismiss();
                break;
            }

            case 5:

                dialog.dismiss();
                break;

            default:

                dialog.dismiss();
                break;
        }
    }
}
