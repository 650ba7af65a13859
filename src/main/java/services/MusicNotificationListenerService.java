/*
 * Binding takes one of two paths in onBind. A bind carrying SERVICE_INTERFACE goes to the base
 * listener service. Any other bind, including a null intent, registers the RemoteController and
 * returns the one LocalBinder. onListenerConnected also registers; the remoteControllerRegistered
 * flag turns a second call into a no-op. Every RemoteController callback is passed, unchanged, to
 * each external listener over a copy of the list, so a listener may add or remove listeners while
 * being called. onDestroy unregisters the controller and drops all listeners.
 */
package services;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RemoteController;
import android.os.Binder;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;

import java.util.ArrayList;

/**
 * The notification listener that lets the control center follow the music being played: while
 * the user grants it notification access, it holds a RemoteController and passes the player's
 * updates (playback state, track data) on to the listeners that the control center adds after
 * binding to it (any intent other than the listener interface binds locally, see LocalBinder).
 */
public class MusicNotificationListenerService extends NotificationListenerService
        implements RemoteController.OnClientUpdateListener {

    /**
     * Listeners are called in the order they were added. The add method keeps out null and
     * duplicate entries. Removing a listener that was never added does nothing.
     */
    public final ArrayList<RemoteController.OnClientUpdateListener> externalListeners = new ArrayList<>();
    public RemoteController remoteController;
    /**
     * Becomes true only after the system accepts the controller. It goes back to false on a
     * refused registration or in onDestroy, so a later register call tries again.
     */
    public boolean remoteControllerRegistered;

    /** What a local bind returns: a way to reach the running service. */
    public final class LocalBinder extends Binder {
        public MusicNotificationListenerService getService() {
            return MusicNotificationListenerService.this;
        }
    }

    /**
     * Every local bind gets this same object, and its getService returns the running instance.
     */
    private final LocalBinder localBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        // The result is not checked here; a refused registration leaves the flag false, so a later
        // bind or onListenerConnected retries.
        registerRemoteController();
        return localBinder;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        registerRemoteController();
    }

    /** Registers the RemoteController once; false when the system refuses it. */
    @SuppressWarnings("deprecation")
    public boolean registerRemoteController() {
        if (remoteControllerRegistered) {
            return true;
        }
        // The controller is made once and reused on retries. This service is its update listener,
        // so player updates reach the onClient methods below.
        if (remoteController == null) {
            remoteController = new RemoteController(this, this);
        }
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            // A null AudioManager short-circuits to false without attempting registration.
            remoteControllerRegistered = am != null && am.registerRemoteController(remoteController);
            if (remoteControllerRegistered) {
                // The 512 by 512 artwork size is set only on a controller the system accepted.
                remoteController.setArtworkConfiguration(512, 512);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // Either exception counts as a refusal and leaves the flag false for a retry.
            remoteControllerRegistered = false;
        }
        return remoteControllerRegistered;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        // Unregisters only a controller that was accepted; the flag is reset so the state matches.
        if (remoteControllerRegistered) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.unregisterRemoteController(remoteController);
            }
            remoteControllerRegistered = false;
        }
        // Drops the references so no listener is held after the service is gone.
        externalListeners.clear();
        super.onDestroy();
    }

    public void addExternalClientUpdateListener(RemoteController.OnClientUpdateListener listener) {
        if (listener != null && !externalListeners.contains(listener)) {
            externalListeners.add(listener);
        }
    }

    public void removeExternalClientUpdateListener(RemoteController.OnClientUpdateListener listener) {
        externalListeners.remove(listener);
    }

    @Override
    public void onClientChange(boolean clearing) {
        // The copy keeps a listener that removes itself mid-dispatch from causing a
        // ConcurrentModificationException. The same pattern is used for every callback below.
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(externalListeners)) {
            l.onClientChange(clearing);
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(externalListeners)) {
            l.onClientPlaybackStateUpdate(state);
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(externalListeners)) {
            l.onClientPlaybackStateUpdate(state, stateChangeTimeMs, currentPosMs, speed);
        }
    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(externalListeners)) {
            l.onClientTransportControlUpdate(transportControlFlags);
        }
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(externalListeners)) {
            l.onClientMetadataUpdate(metadataEditor);
        }
    }
}
