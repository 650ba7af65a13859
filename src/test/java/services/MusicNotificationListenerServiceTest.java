/*
 * Checks that MusicNotificationListenerService hands out a LocalBinder from onBind whose
 * getService returns that same instance. It also checks that the service forwards player callbacks
 * to each listener added with addExternalClientUpdateListener until that listener is removed.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.RemoteController;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The control center binds to the music listener and follows the player through it. */
@RunWith(RobolectricTestRunner.class)
public class MusicNotificationListenerServiceTest {

    @Test
    public void aLocalBindReachesTheServiceWhichPassesPlayerUpdatesToItsListenersUntilRemoved() {
        MusicNotificationListenerService service =
                Robolectric.buildService(MusicNotificationListenerService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        assertTrue(binder instanceof MusicNotificationListenerService.LocalBinder);
        assertSame(service, ((MusicNotificationListenerService.LocalBinder) binder).getService());

        List<String> seen = new ArrayList<>();
        RemoteController.OnClientUpdateListener panel = new RemoteController.OnClientUpdateListener() {
            @Override public void onClientChange(boolean clearing) { seen.add("change " + clearing); }
            @Override public void onClientPlaybackStateUpdate(int state) { seen.add("state " + state); }
            @Override public void onClientPlaybackStateUpdate(int state, long t, long pos, float speed) { seen.add("state " + state + " at " + pos); }
            @Override public void onClientTransportControlUpdate(int flags) { seen.add("flags " + flags); }
            @Override public void onClientMetadataUpdate(RemoteController.MetadataEditor editor) { seen.add("metadata"); }
        };
        service.addExternalClientUpdateListener(panel);
        // The listener is added twice, yet each update is recorded once, so a repeated add does
        // not register it a second time.
        service.addExternalClientUpdateListener(panel);
        // The four-argument overload is forwarded as such, giving "state 3 at 1500" rather than
        // the short form.
        service.onClientPlaybackStateUpdate(3, 0L, 1500L, 1f);
        service.onClientChange(true);
        service.removeExternalClientUpdateListener(panel);
        // Sent after removal, so it must not appear in the list.
        service.onClientChange(false);

        // List.of fixes both the content and the order of the recorded calls.
        assertEquals(List.of("state 3 at 1500", "change true"), seen);
    }
}
