package musiclisteners;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;

/**
 * Mode 0 (the cover) starts the chosen music player, or asks the owner for the music page when
 * none is chosen; mode 1 sends play/pause.
 */
public final class MusicViewClickListener implements View.OnClickListener {
    public final MusicControlView view;
    public final int mode;

    public MusicViewClickListener(MusicControlView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1) {
            MusicPlayComponentView.sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            return;
        }
        Intent launch = view.appInfo == null ? null
                : view.getContext().getPackageManager().getLaunchIntentForPackage(view.appInfo.packageName);
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(launch);
        } else if (view.callback != null) {
            view.callback.showDetailPage();
        }
    }
}
