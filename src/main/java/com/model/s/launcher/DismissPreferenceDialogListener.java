/*
 * Gives preference dialogs a click listener that closes the clicked dialog and ignores the which
 * argument.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

/**
 * Same shape as the other dismiss listener, for actions 0 to 5. Each branch and the default only
 * dismiss the dialog.
 */
public final class DismissPreferenceDialogListener implements DialogInterface.OnClickListener {

    /**
     * Any int is accepted, including negatives and values above 5, because the default branch
     * performs the same dismiss.
     */
    public final int action;

    public DismissPreferenceDialogListener(int action) {

        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // All seven branches end identically, so adding a code only matters if its branch is given
        // different work.
        switch (action) {

            case 0: {

                dialog.dismiss();
                break;
            }

            case 1: {

                dialog.dismiss();
                break;
            }

            case 2: {

                dialog.dismiss();
                break;
            }

            case 3: {

                dialog.dismiss();
                break;
            }

            case 4: {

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
