/*
 * Handles the header media panel's play/pause button (mode 0) and next button (other modes)
 * through the notification listener service's media controller. After the command it schedules a
 * follow-up 400 ms later on the adapter's handler. Any failure, such as no service or no session,
 * leaves the click without effect.
 */
package app.notification;

import android.media.session.MediaController;
import android.view.View;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;

import mirevel.DelayedRunnable;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final int mode;
    public final NotificationHeaderViewHolder holder;

    public PlayPauseClickListener(NotificationHeaderViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int state;
                try {
                    ShowBadgeListenerService.myService.getClass();
                    MediaController mediaController = ShowBadgeListenerService.getMediaController();
                    // getPlaybackState() returns null when the session has not set a state; the
                    // resulting NullPointerException is caught by the outer catch and nothing
                    // happens.
                    state = mediaController.getPlaybackState().getState();
                    try {
                        // 3 is the playing state
                        if (state == 3) {
                            mediaController.getTransportControls().pause();
                            this.holder.adapter.handler.postDelayed(new DelayedRunnable(3), 400L);
                        } else {
                            mediaController.getTransportControls().play();
                            // MediaKeyRunnable 0 follows up with a MEDIA_PLAY key event.
                            this.holder.adapter.handler.postDelayed(new MediaKeyRunnable(0), 400L);
                        }
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }
                break;

            default:
                try {
                    ShowBadgeListenerService.myService.getClass();
                    ShowBadgeListenerService.getMediaController().getTransportControls().skipToNext();
                    // MediaKeyRunnable 1 follows up with MEDIA_NEXT, and is posted only if
                    // skipToNext succeeded.
                    this.holder.adapter.handler.postDelayed(new MediaKeyRunnable(1), 400L);
                } catch (Exception e) {
                }
                break;
        }
    }
}
