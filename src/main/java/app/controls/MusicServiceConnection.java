package app.controls;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welrovan.controlcenter.ControlCenterPanel;

import services.MusicNotificationListenerService;

/**
 * The control center's link to the music listener service: once bound, the panel follows the
 * player through the service's RemoteController (the panel is added as an update listener).
 */
public final class MusicServiceConnection implements ServiceConnection {
    public final ControlCenterPanel panel;
    public final int mode;

    public MusicServiceConnection(ControlCenterPanel panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (!(binder instanceof MusicNotificationListenerService.LocalBinder)) {
            return;
        }
        MusicNotificationListenerService service = ((MusicNotificationListenerService.LocalBinder) binder).getService();
        panel.musicService = service;
        service.registerRemoteController();
        panel.remoteController = service.remoteController;
        service.addExternalClientUpdateListener(panel);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (panel.musicService != null) {
            panel.musicService.removeExternalClientUpdateListener(panel);
        }
        panel.musicService = null;
        panel.remoteController = null;
    }
}
