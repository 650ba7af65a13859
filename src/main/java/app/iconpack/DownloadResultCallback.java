package app.iconpack;

import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

/**
 * The end of an icon pack's download from the icon-pack picker: the download dialog closes, and
 * on success the pack becomes the adapter's chosen one (at its position); a failed download says so.
 */
public final class DownloadResultCallback implements Request.DownloadCallback {
    public final IconPackAdapter adapter;
    public final DialogFragment dialog;
    public final IconPack2Option option;
    public final int position;

    public DownloadResultCallback(IconPackAdapter adapter, DialogFragment dialog, IconPack2Option option, int position) {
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
        dialog.dismissAllowingStateLoss();
        Toast.makeText(adapter.context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuc() {
        dialog.dismissAllowingStateLoss();
        adapter.selectIconPack(option, position);
    }
}
