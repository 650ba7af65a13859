/*
 * Built with a clipping fraction, it makes the clip screen's mask and progress view visible, then
 * sets the bar's value when the view is a ProgressBar.
 */
package cliptask;

import android.view.View;
import android.widget.ProgressBar;

import com.videoclip.VideoClipActivity;

/** Run on the clip screen's UI thread while clipping: shows the mask and the progress (0 to 1). */
public final class ClipProgressRunnable implements Runnable {
    public final VideoClipActivity activity;
    public final double progress;

    public ClipProgressRunnable(VideoClipActivity activity, double progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        VideoClipActivity.Views views = activity.binding();
        views.getMaskView().setVisibility(View.VISIBLE);
        View progressView = views.getProgressView();
        progressView.setVisibility(View.VISIBLE);
        if (progressView instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) progressView;
            // Progress is clamped to 0..1 before scaling to the bar's max and rounding: 0.426 with
            // max 100 gives 43, while 1.3 gives 100 and -0.2 gives 0.
            bar.setProgress((int) Math.round(Math.max(0, Math.min(1, progress)) * bar.getMax()));
        }
    }
}
