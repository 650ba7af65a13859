/*
 * Gives dialogs a click listener that only closes the clicked dialog and ignores which button was
 * pressed.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

/**
 * Every action value, including unknown ones, ends in the same dismiss.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Set by the caller; no value changes what onClick does.
     */
    public final int action;

    public DismissDialogListener(int action) {

        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (action) {

            case 0: {

                dialog.dismiss();
                break;
            }

            case 1: {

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
