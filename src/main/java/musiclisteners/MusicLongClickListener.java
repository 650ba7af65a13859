package musiclisteners;

import android.content.Intent;
import android.view.View;

import musicplayer.MusicControlView;
import settings.AllSupportAudioAppActivity;

/** A long press on the mini music player opens the player picker (the control center closes). */
public final class MusicLongClickListener implements View.OnLongClickListener {
    public final MusicControlView view;

    public MusicLongClickListener(MusicControlView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        Intent pick = new Intent(view.getContext(), AllSupportAudioAppActivity.class)
                .putExtra("isOpenByCenter", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(pick);
        MusicViewClickListener.closeControlCenter(view.getContext());
        return true;
    }
}
