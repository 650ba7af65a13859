package store.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that stays up while a reward ad loads; the store's reward-pending dialog is one.
 * ActionEvent dismisses it once the ad shows.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
