package musiclisteners;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;
import settings.AllSupportAudioAppActivity;

/**
 * Mode 0 (the cover) starts the chosen music player, or the player picker when none is chosen;
 * mode 1 sends play/pause.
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
        openPlayer(view);
    }

    /**
     * Starts the chosen player; without one (or when it can't start) the player picker opens. The
     * control center is asked to close, as the tiles do when they open another screen.
     */
    static void openPlayer(MusicControlView view) {
        Context context = view.getContext();
        Intent launch = view.appInfo == null ? null
                : context.getPackageManager().getLaunchIntentForPackage(view.appInfo.packageName);
        if (launch == null) {
            launch = new Intent(context, AllSupportAudioAppActivity.class).putExtra("isOpenByCenter", true);
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
        closeControlCenter(context);
    }

    static void closeControlCenter(Context context) {
        Intent close = new Intent(context.getPackageName() + ".service_close_control_center");
        close.setPackage(context.getPackageName());
        context.sendBroadcast(close);
    }
}
