package app.iconpack;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * The store's loading dialog: a progress dialog that shows layoutResId as its content when one is
 * set, else the platform's progress layout.
 */
public class LauncherDataHolder extends ProgressDialog {
    /** Layout resource shown as the dialog's content; 0 keeps the platform's layout. */
    public int layoutResId;

    public LauncherDataHolder(Context context) {
        super(context);
    }

    public LauncherDataHolder(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            super.onCreate(savedInstanceState);
        }
    }
}
