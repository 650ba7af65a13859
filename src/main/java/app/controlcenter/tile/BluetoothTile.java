/*
 * Runs the Bluetooth tile. A tap flips the default adapter's on/off state on a new thread. If the
 * permission check reports access missing, it may show a dialog explaining this instead.
 * openSettings opens the system Bluetooth screen and dismisses the panel, and prepare detaches the
 * state listener.
 */
package app.controlcenter.tile;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.callbacks2.DialogClickListener;
import app.callbacks2.PooledSource;
import app.callbacks2.StateChangeReceiver;
import app.callbacks2.ThemeApplyTask;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s10.launcher.R;

import switchbutton.SwitchViewImageView;

import event.AppUtils;
import tools.FontUtil;

public final class BluetoothTile extends PooledSource {
    public final Context context;
    public final int[] icons = {R.drawable.ic_bluetooth_close, R.drawable.ic_bluetooth_open};
    public final ControlCenterPanel panel;
    public StateChangeReceiver stateListener;
    public SwitchViewImageView switchView;

    public BluetoothTile(ControlCenterPanel panel, Context panelContext) {
        super(panelContext);
        this.panel = panel;
        this.context = panelContext;
    }

    @Override
    public final void prepare() {
        // Any exception from unregisterReceiver, such as for a listener that is not registered, is
        // ignored.
        try {
            ((Context) this.source).unregisterReceiver(this.stateListener);
        } catch (Exception e) {
        }
    }

    @Override
    public final void openSettings() {
        Context context = (Context) this.source;
        Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startIntentSafely(context, intent);
        Class serviceClass = ControlCenterPanel.musicServiceClass;
        this.panel.dismiss();
    }

    @Override
    public final void stop() {
        // A missing adapter counts as off, making enabled2, the wanted state, true; the second
        // lookup then skips the whole switch when there is no adapter.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean enabled = defaultAdapter == null ? false : defaultAdapter.isEnabled();
        boolean enabled2 = enabled ? false : true;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            Context context = (Context) this.source;
            // The check runs only when permissionCheckEnabled is set, and any non-zero result from
            // FontUtil.checkPermission counts as denied.
            if (AppUtils.permissionCheckEnabled && FontUtil.checkPermission(context) != 0) {
                // Permission missing: explain it in a dialog instead of switching
                if (AppUtils.activityPermissionEnabled && (context instanceof Activity) && !((Activity) context).isDestroyed()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                    // The positive button goes to DialogClickListener with this tile and code 0;
                    // the negative button has no listener and only closes the dialog.
                    builder.setTitle(R.string.access_bluetooth_permission_tip).setPositiveButton(R.string.got_it, new DialogClickListener(this, 0)).setNegativeButton(R.string.later, null);
                    Drawable background = builder.getBackground();
                    // The card corner radius is applied only when the builder's background is a
                    // MaterialShapeDrawable.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize(context.getResources().getDimension(R.dimen.card_round_corner));
                    }
                    builder.show();
                }
            } else {
                // The task gets 1 when the adapter is off now and 0 when it is on, together with
                // the adapter, and runs off the calling thread.
                new Thread(new ThemeApplyTask(enabled2 ? 1 : 0, adapter)).start();
            }
        }
        String str = Build.BRAND;
        // String.contains is case-sensitive, hence three spellings of one brand; the panel stays
        // open only when Build.BRAND contains one of the listed names.
        if (!str.contains("oneplus") && !str.contains("OnePlus") && !str.contains("Oneplus") && !str.contains("motorola") && !str.contains("samsung")) {
            Class serviceClass = ControlCenterPanel.musicServiceClass;
            this.panel.dismiss();
        }
    }
}
