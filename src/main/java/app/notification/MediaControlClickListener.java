/*
 * Click handler for the notification header's media panel, close button and previous button,
 * selected by mode. Mode 0 collapses the notification center when the adapter is locked. Mode 1
 * closes the media controller and sends stop and close through both the session and AudioManager.
 * Mode 2 and above skip to the previous track. Every service or controller call sits in a try
 * block, so a missing service or session makes a click do part of its work or nothing at all.
 */
package app.notification;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s.notificationtoolbar.OverlayService;

import mirevel.DelayedRunnable;

public final class MediaControlClickListener implements View.OnClickListener {
    public final int mode;
    public final NotificationHeaderViewHolder holder;

    public MediaControlClickListener(NotificationHeaderViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    if (this.holder.adapter.locked) {
                        // OverlayService.instance and its centerView can each be null, so both are
                        // checked.
                        OverlayService overlayService = OverlayService.instance;
                        if (overlayService != null) {
                            NotificationCenterView notificationCenterView = overlayService.centerView;
                            if (notificationCenterView != null) {
                                notificationCenterView.setExpanded(false);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;

            case 1:
                NotificationHeaderViewHolder headerViewHolder = this.holder;
                try {
                    // Closed only when the service exists, and a failure here does not stop the
                    // steps below.
                    if (ShowBadgeListenerService.myService != null) {
                        ShowBadgeListenerService.closeMpController();
                    }
                } catch (Exception e) {
                }
                try {
                    // getClass() on a null myService throws NullPointerException, which jumps to
                    // the catch and skips this block.
                    ShowBadgeListenerService.myService.getClass();
                    // The transport stop call comes first, followed by STOP and CLOSE key-down
                    // events through the same controller.
                    ShowBadgeListenerService.getMediaController().getTransportControls().stop();
                    ShowBadgeListenerService.myService.getClass();
                    ShowBadgeListenerService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP));
                    ShowBadgeListenerService.myService.getClass();
                    ShowBadgeListenerService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_CLOSE));
                } catch (Exception e) {
                }
                // In its own try block, so it runs even when the session route failed.
                try {
                    AudioManager audioManager = (AudioManager) headerViewHolder.adapter.context.getSystemService(Context.AUDIO_SERVICE);
                    audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP));
                    audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_CLOSE));
                } catch (Exception e) {
                    // Only a failure in the AudioManager step skips the delayed follow-up below.
                    return;
                }
                // Posted on the close button, so it runs on that view's thread one second later.
                headerViewHolder.closeButton.postDelayed(new DelayedRunnable(1), 1000L);
                break;

            default:
                try {
                    ShowBadgeListenerService.myService.getClass();
                    ShowBadgeListenerService.getMediaController().getTransportControls().skipToPrevious();
                    // Posted 400 ms later on the adapter's handler, and only if skipToPrevious did
                    // not throw.
                    this.holder.adapter.handler.postDelayed(new DelayedRunnable(2), 400L);
                } catch (Exception e) {
                }
                break;
        }
    }
}
