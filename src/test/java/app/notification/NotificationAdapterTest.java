/*
 * Builds a NotificationAdapter by setting its fields directly, with no notifications or groups and
 * the lock flag on, then checks the header's lock image.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationAdapterTest {

    @Test
    public void theHeaderShowsALockWhileThePanelIsLocked() {
        NotificationAdapter adapter = new NotificationAdapter();
        adapter.context = RuntimeEnvironment.getApplication();
        adapter.notifications = new ArrayList();
        adapter.groups = new ArrayList<>();
        adapter.locked = true;
        // View type 0 yields the header holder, which is bound at position 0.
        NotificationHeaderViewHolder header = (NotificationHeaderViewHolder) adapter.createViewHolder(new FrameLayout(adapter.context), 0);
        adapter.bindViewHolder(header, 0);
        // getCreatedFromResId reports which resource the drawable was loaded from, here the
        // platform lock icon.
        assertEquals(android.R.drawable.ic_lock_lock, shadowOf(header.lock.getDrawable()).getCreatedFromResId());
    }
}
