/*
 * Puts one ObjectWrapper in SharedHolder's static cache, sets the log tag through
 * SharedHolder.cache, fires each static broadcast and reads back what was logged under that tag.
 * The After hook empties the array so no wrapper carries over into later tests.
 */
package app.multi;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.holder.SharedHolder;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @After
    public void emptyTheCache() {
        SharedHolder.cacheArray = new ObjectWrapper[0];
    }

    @Test
    public void eachBroadcastReachesACachedWrapperOnce() {
        SharedHolder.cacheArray = new ObjectWrapper[] { new ObjectWrapper(13) };
        SharedHolder.cache.setTagImpl("RulerView");
        ObjectWrapper.broadcastArgs("a");
        ObjectWrapper.releaseAll();
        ObjectWrapper.broadcastMessage(12f);
        ObjectWrapper.broadcastEvent("b", 1);
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RulerView")) {
            messages.add(item.msg);
        }
        // One line per call, in call order: releaseAll logs an empty message, the float prints as
        // 12.0 and event arguments are joined by a comma and a space.
        assertEquals(List.of("a", "", "12.0", "b, 1"), messages);
    }
}
