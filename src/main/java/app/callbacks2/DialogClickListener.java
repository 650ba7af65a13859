package app.callbacks2;

import ads_mobile_sdk.he0;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.billing.BillingManager;
import app.controlcenter.tile.BluetoothTile;

import com.welrovan.sidebar.QuaveTroActivity;
import com.model.s.launcher.setting.sub.IconListPreference;

import fonts.FontUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Custom {@link DialogInterface.OnClickListener} implementation that handles
 * click events from dialogs.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /*
     * Instance of an associated callback implementation.
     */
    public final Object target;

    /*
     * The type of action to be performed.
     */
    public final int mode;

    /**
     * Constructor for class {@link DialogClickListener}.
     *
     * @param target the associated target.
     * @param mode the type of action to be performed.
     */
    public DialogClickListener(Object target, int mode) {
        // The mode decides how target is cast: 0 BluetoothTile, 1 IconListPreference, 2
        // AtomicInteger, 3 QuaveTroActivity, any other BillingManager.
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (mode) {
            case 0:
                // The tile's context must be an Activity, or the cast throws before the permission
                // request is made.
                FontUtil.requestPermissions((Activity) (Context) ((BluetoothTile) target).context, new String[] { Manifest.permission.BLUETOOTH_CONNECT });
                break;

            case 1:
                IconListPreference.handleClick((IconListPreference) target, dialog, which);
                break;

            case 2:
                he0.a((AtomicInteger) target, dialog, which);
                break;

            case 3:
                int PERMISSION_REQUEST_CODE = QuaveTroActivity.requestCode;
                Activity activity = (QuaveTroActivity) target;
                // Opens the system overlay-permission screen for this app's package, then closes
                // the dialog.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                dialog.dismiss();
                break;

            default:
                BillingManager billingManager = (BillingManager) target;
                // A null billing manager skips the purchase, but the dialog is still dismissed.
                if(billingManager != null)
                    billingManager.purchase("s_launcher_pro_onetime_buy");
                dialog.dismiss();
        }
    }
}
