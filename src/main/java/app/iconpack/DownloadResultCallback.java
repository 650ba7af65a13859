package app.iconpack;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;
import com.model.s10.launcher.R;

import java.io.File;
import java.io.IOException;

import app.ui.download.DownloadDialogFragment;
import app.util3.LauncherUtils;

/**
 * The download of an icon pack picked in IconPackAdapter (ItemClickListener kind 2): the archive,
 * saved under the pack's name in the icon-config folder, is unpacked into the folder of that name,
 * the dialog closes and the pack is selected; a failed download closes the dialog and says so.
 * The request's worker thread calls it, so the dialog, the grid and the toast are seen to on the
 * main thread.
 */
public final class DownloadResultCallback implements Request.DownloadCallback {
    public final IconPackAdapter adapter;
    public final DownloadDialogFragment dialog;
    public final IconPack2Option option;
    public final int position;

    public DownloadResultCallback(IconPackAdapter adapter, DownloadDialogFragment dialog, IconPack2Option option,
            int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onProgress(long read, long total) {
    }

    @Override
    public void onError() {
        new Handler(Looper.getMainLooper()).post(() -> {
            dialog.dismissAllowingStateLoss();
            Toast.makeText(adapter.context, R.string.network_error, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onSuc() {
        File saved = new File(LauncherUtils.getIconConfigDir(adapter.context) + File.separator + option.name);
        if (saved.isFile()) {
            File archive = new File(saved.getPath() + ".zip");
            try {
                if (!saved.renameTo(archive)) {
                    throw new IOException("Cannot rename " + saved);
                }
                LauncherUtils.unzipFile(archive, saved.getPath());
            } catch (IOException e) {
                onError();
                return;
            } finally {
                archive.delete();
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            dialog.dismissAllowingStateLoss();
            adapter.selectIconPack(option, position);
        });
    }
}
