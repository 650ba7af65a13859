/*
 * Posted by PlayPauseClickListener with a 400 ms delay, to follow a play or skip command with the
 * matching media key.
 */
package app.notification;

import android.view.KeyEvent;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.s.slidingmenu.lib.SlidingMenu;

/**
 * Delayed media key sender: mode 0 sends MEDIA_PLAY and 1 sends MEDIA_NEXT. Other modes do
 * nothing.
 */
public final class MediaKeyRunnable implements Runnable {
    public final int mode;

    public MediaKeyRunnable(int mode) {
        this.mode = mode;
    }

    private final void idleTick() {
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // There is no catch here, so a null myService at run time throws
                // NullPointerException on the thread running the runnable.
                ShowBadgeListenerService.myService.sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
                break;
            case 1:
                ShowBadgeListenerService.myService.sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
            case 2:
                break;
            default:
                int menuOffset = SlidingMenu.offset;
                break;
        }
    }
}
