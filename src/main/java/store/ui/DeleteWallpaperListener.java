/*
 * Handles a long press on a wallpaper by asking for confirmation before it is deleted. Only kind 0
 * shows the dialog, and every kind consumes the long press.
 */
package store.ui;

import android.content.DialogInterface;
import android.view.View;

import app.widget2.ErrorLogger;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.sub.DialogActionListener;
import com.model.s10.launcher.R;

import wallpaperlist.WallpaperEntry;

public final class DeleteWallpaperListener
        implements View.OnLongClickListener {
    public final DialogLauncher owner;
    public final int kind;
    public final int position;

    public DeleteWallpaperListener(DialogLauncher dialogLauncher, int kind, int index) {
        super();
        this.owner = dialogLauncher;
        this.kind = kind;
        this.position = index;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (kind == 0) {
            final DialogLauncher launcher = owner;
            // The position is shifted by 2 against the host's wallpaper list, so position 2 reads
            // the first entry.
            final WallpaperEntry entry = (WallpaperEntry) launcher.host.wallpapers.get(position - 2);
            // The entry and this listener go to the positive button's DialogActionListener (kind
            // 6). Cancel passes a null listener, so it only closes the dialog.
            DialogActionListener deleteListener = new DialogActionListener(6, this, entry);
            new MaterialAlertDialogBuilder(launcher.host.activity, ErrorLogger.getDialogTheme(launcher.host.activity))
                    .setMessage(R.string.theme_lib_message_delete_wallpaper)
                    .setPositiveButton(R.string.theme_lib_delete, deleteListener)
                    .setNegativeButton(R.string.theme_lib_cancel, (DialogInterface.OnClickListener) null)
                    .show();
        }
        // Returning true consumes the press for every kind, including those that show nothing.
        return true;
    }
}
