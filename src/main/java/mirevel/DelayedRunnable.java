package mirevel;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;

/**
 * Mode 0: five seconds after AdManager starts, the start-up quiet time ends (AdManager.active
 * false), and app-open ads may be shown from then on. Modes 1-3 are the notification center's
 * media header (app/notification): after its transport command, the same media key goes to the
 * player through the notification listener, for players that follow keys only: 1 MEDIA_STOP
 * (86) after the close button, 2 MEDIA_PREVIOUS (88) after the previous button, 3 MEDIA_PAUSE
 * (127) after pause. Without the listener nothing is sent.
 */
public final class DelayedRunnable implements Runnable {
    public final int mode;

    public DelayedRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            AdManager.active = false;
            return;
        }
        ShowBadgeListenerService service = ShowBadgeListenerService.myService;
        if (service == null) {
            return;
        }
        switch (mode) {
            case 1:
                service.sendMusicKeyEvent(86);
                break;
            case 2:
                service.sendMusicKeyEvent(88);
                break;
            case 3:
                service.sendMusicKeyEvent(127);
                break;
            default:
                break;
        }
    }
}
