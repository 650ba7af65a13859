package com.model.s.launcher;

import android.app.Activity;
import android.view.View;

import com.model.s.launcher.dialog.MaterialDialog;

import feedback.FeedbackHelper;

/**
 * A button of a settings dialog. Kind 2: the rate dialog's feedback button (target the settings
 * screen, dialog the rate dialog): the feedback screen opens and the dialog closes.
 */
public final class DeleteDropTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    public DeleteDropTargetClickListener(int kind, Object target, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            FeedbackHelper.openFeedback((Activity) target);
            ((MaterialDialog) dialog).dismiss();
        }
    }
}
