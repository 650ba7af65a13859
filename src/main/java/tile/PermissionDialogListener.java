package tile;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * The "got it" button of the dialogs that ask for the pop-up window permission, which some
 * systems keep in their own settings: kind 0 opens the Xiaomi permission editor, kind 1 the Meizu
 * security app, each for this app. Where that screen isn't there, the app's system settings open.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public PermissionDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private Context context(DialogInterface dialog) {
        if (target instanceof Context) return (Context) target;
        if (target instanceof Fragment) return ((Fragment) target).getContext();
        return dialog instanceof Dialog ? ((Dialog) dialog).getContext() : null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Context context = context(dialog);
        if (context == null) return;
        String pkg = context.getPackageName();
        Intent intent;
        if (kind == 0) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", pkg);
        } else {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", pkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(details);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
