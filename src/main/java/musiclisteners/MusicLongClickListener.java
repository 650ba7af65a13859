package musiclisteners;

import android.view.View;

import musicplayer.MusicControlView;

/** A long press on the mini music player asks the owner for the music page. */
public final class MusicLongClickListener implements View.OnLongClickListener {
    public final MusicControlView view;

    public MusicLongClickListener(MusicControlView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        if (view.callback != null) {
            view.callback.showDetailPage();
            return true;
        }
        return false;
    }
}
