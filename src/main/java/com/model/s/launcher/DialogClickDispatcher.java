/*
 * Routes a dialog click, whichever button, to one of two static handlers chosen by kind, passing
 * the stored target, data and the dialog. Kind 0 goes to the drawer settings activity with data as
 * an Activity; any other kind goes to EditModePagedView with data as an ActionRunnable.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement, so one field can hold
     * either kind of target.
     */
    public final KeyEvent.Callback target;
    public final Object data;
    public DialogClickDispatcher(KeyEvent.Callback target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(kind) {

            case 0:
                ABCDrawerPrefActivity.onDialogClick((ABCDrawerPrefActivity) target, (Activity) data, dialog);
                break;
            default:
                ActionRunnable action = (ActionRunnable)data;
                EditModePagedView.onSuperFolderIntroAccepted((EditModePagedView) target,
                        action, dialog);
                break;
        }
    }
}
