package cliptask;

import android.widget.Toast;

import com.model.s10.launcher.R;
import com.videoclip.VideoClipActivity;

/** Run on the clip screen's UI thread when clipping failed: the progress goes and the user is told. */
public final class ClipErrorRunnable implements Runnable {
    public final VideoClipActivity activity;
    public final int kind;

    public ClipErrorRunnable(VideoClipActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.hideProgress();
        Toast.makeText(activity, R.string.toast_clip_fail, Toast.LENGTH_SHORT).show();
    }
}
