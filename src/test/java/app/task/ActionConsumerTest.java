/*
 * Checks ActionConsumer of kind 0 over a WallpaperTarget. Handed the pending orientation through
 * Optional.ifPresent, it requests that orientation from the activity and empties the target's
 * pending value.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.FragmentActivity;

import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Kind 0: a wallpaper preview's pending orientation is requested from its activity once. */
@RunWith(RobolectricTestRunner.class)
public class ActionConsumerTest {
    @Test
    public void requestsThePendingOrientationAndClearsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperTarget target = new WallpaperTarget();
        target.pendingOrientation = Optional.of(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The consumer keeps the target so that it can clear the pending value after acting on it.
        ActionConsumer consumer = new ActionConsumer(target, activity, 0);

        // ifPresent passes the landscape value to the consumer's accept method.
        target.pendingOrientation.ifPresent(consumer);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The consumer has replaced the field with an empty Optional, so the next ifPresent would
        // do nothing.
        assertFalse(target.pendingOrientation.isPresent());

        // The same orientation again changes nothing but still clears the pending value.
        target.pendingOrientation = Optional.of(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        target.pendingOrientation.ifPresent(consumer);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(target.pendingOrientation.isPresent());
    }
}
