package com.model.s.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

import com.model.s.launcher.setting.sub.IconListPreference;

/**
 * Every action value, including unknown ones, ends in the same dismiss. The static reads in cases
 * 0 and 1 have no effect, because nothing uses the value.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public DismissDialogListener(int action) {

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

                int selectedIndex = IconListPreference.sSelectedIndex;
                dialog.dismiss();
                break;
            }

            case 2:

                dialog.dismiss();
                break;

            case 3:

                dialog.dismiss();
                break;

            default:

                dialog.dismiss();
                break;
        }
    }
}
