package musiclisteners;

import android.view.KeyEvent;
import android.view.View;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;

/**
 * Clicks of the mini music player: mode 0 (the player area) starts the chosen player (or the
 * picker), 1 sends "previous", 2 sends "next".
 */
public final class MusicClickListener implements View.OnClickListener {
    public final MusicControlView view;
    public final int mode;

    public MusicClickListener(MusicControlView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                MusicViewClickListener.openPlayer(view);
                break;
            case 1:
                MusicPlayComponentView.sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
            default:
                MusicPlayComponentView.sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
        }
    }
}
