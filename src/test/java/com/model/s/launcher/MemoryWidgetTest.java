/*
 * Tests the memory widget end to end. A MemoryTracker service is created and its binder is
 * registered with the shadow application, so binding to that component succeeds. A WeightWatcher
 * is then added to a running Launcher's drag layer. It must show one row for the test's own
 * process, and its message 3 must stay queued while it is attached and be gone once the view is
 * removed.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class MemoryWidgetTest {
    @Test
    public void memoryWidgetOnTheHomeScreenShowsTheLaunchersMemoryUse() {
        MemoryTracker tracker = Robolectric.setupService(MemoryTracker.class);
        IBinder binder = tracker.onBind(new Intent());
        // Maps the tracker's component to this binder, so any bindService call for MemoryTracker
        // in the application receives this instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MemoryTracker.class), binder);

        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        WeightWatcher watcher = new WeightWatcher(launcher, null);
        ((ViewGroup) launcher.findViewById(com.model.s10.launcher.R.id.drag_layer)).addView(watcher);
        // Runs every main-looper task that is due, so work posted while the widget attaches has
        // run before the rows are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(1, watcher.getChildCount());
        WeightWatcher$ProcessWatcher row = (WeightWatcher$ProcessWatcher) watcher.getChildAt(0);
        assertEquals(Process.myPid(), row.mPid);
        String text = row.text.getText().toString();
        // For pid 1234 the row reads the package name, then " (1234)", then two spaces and "PSS ".
        assertTrue(text, text.startsWith(launcher.getPackageName() + " (" + Process.myPid() + ")  PSS "));
        assertTrue(text, tracker.getMemInfo(Process.myPid()).currentPss > 0);

        // Rows refresh every five seconds while attached, and stop once detached.
        ShadowLooper.idleMainLooper(MemoryTracker.UPDATE_RATE, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Message what 3 must still be pending after a full update interval has passed while
        // attached.
        assertTrue(watcher.mHandler.hasMessages(3));
        ((ViewGroup) watcher.getParent()).removeView(watcher);
        ShadowLooper.idleMainLooper();
        // After the view is detached and the looper is idled, no message 3 remains queued.
        assertTrue(!watcher.mHandler.hasMessages(3));
    }
}
