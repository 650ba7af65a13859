/*
 * Checks two-finger gestures on the home screen pages. An action stored with SettingData for a
 * gesture number runs when the fingers make that gesture. A gesture with no action, or a turn too
 * small to count, starts nothing. The twoFingers helper builds the whole event stream by hand and
 * dispatches it straight to the Workspace. It then runs the main looper, so any start the gesture
 * posts happens before the test reads the next started activity. The first test also checks that
 * the workspace's touch state is back at 0 after each gesture.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two-finger gestures on the home screen pages run the action bound to them. */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceGestureTest {
    /**
     * Both bound actions target this component, and the started intent's component is compared
     * with it.
     */
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");

    /** Two fingers moved from (a) to (b) in steps: down, second down, moves, second up, up. */
    private static void twoFingers(Workspace ws, float[] a, float[] b) {
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        int steps = 8;
        long t = down;
        for (int s = -1; s <= steps + 1; s++) {
            // Steps -1 and steps + 1 clamp to 0 and 1, so the down events sit at a and the up
            // events at b. Steps 0 to 8 move in even eighths; s = 4 gives f = 0.5, the midpoint.
            float f = Math.max(0, Math.min(steps, s)) / (float) steps;
            MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                c[i] = new MotionEvent.PointerCoords();
                // Both pointers' start and end points share one array, laid out as x0, y0, x1, y1.
                c[i].x = a[2 * i] + f * (b[2 * i] - a[2 * i]);
                c[i].y = a[2 * i + 1] + f * (b[2 * i + 1] - a[2 * i + 1]);
                c[i].pressure = 1;
                c[i].size = 1;
            }
            int action;
            int count = 2;
            if (s == -1) {
                // The first finger goes down alone, with a pointer count of 1. The second finger's
                // pointer-down, for index 1, is dispatched below with both pointers.
                ws.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, 1, props, c, 0, 0, 1, 1, 0, 0, 0, 0));
                action = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            } else if (s == steps + 1) {
                action = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            } else {
                action = MotionEvent.ACTION_MOVE;
            }
            // Each event is stamped 20 ms after the one before, so the stream runs forward in time
            // from the down time.
            t += 20;
            ws.dispatchTouchEvent(MotionEvent.obtain(down, t, action, count, props, c, 0, 0, 1, 1, 0, 0, 0, 0));
            if (s == steps + 1) {
                // After the second finger lifts, the first lifts with a plain ACTION_UP 20 ms
                // later, which ends the gesture.
                ws.dispatchTouchEvent(MotionEvent.obtain(down, t + 20, MotionEvent.ACTION_UP, 1, props, c, 0, 0, 1, 1, 0, 0, 0, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void spreadingTwoFingersOpensTheBoundShortcut_andAnUnboundGestureDoesNothing() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        Intent shortcut = new Intent(Intent.ACTION_MAIN).setComponent(NOTES);
        // Gesture 6 is stored in the setting's own string form, ending with the shortcut's intent
        // as a URI.
        SettingData.setDesktopGesture(launcher, 6, "7::null_string::" + shortcut.toUri(0));
        Workspace ws = launcher.mWorkspace;
        // Pinching in (gesture 5) is not bound: nothing starts.
        twoFingers(ws, new float[]{20, 40, 300, 440}, new float[]{130, 210, 190, 270});
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, ws.mTouchState);

        // Spreading from the centre outwards (gesture 6) runs the shortcut bound to it.
        twoFingers(ws, new float[]{130, 210, 190, 270}, new float[]{10, 30, 310, 450});
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NOTES, started.getComponent());
        assertEquals(0, ws.mTouchState);
    }

    @Test
    public void turningTwoFingersOpensTheBoundApp_whileASmallTurnIsIgnored() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        // Gesture 13 is bound to an app entry that names the Notes component rather than to an
        // intent URI.
        SettingData.setDesktopGesture(launcher, 13, "6::com.example.notes;com.example.notes.Main;Notes::");
        Workspace ws = launcher.mWorkspace;
        // A turn of about 10 degrees stays within the dead band.
        twoFingers(ws, new float[]{60, 240, 260, 240}, new float[]{61.5f, 222.6f, 258.5f, 257.4f});
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A clockwise turn of 45 degrees (the line between the fingers, y down) is gesture 13.
        twoFingers(ws, new float[]{60, 240, 260, 240}, new float[]{89.3f, 169.3f, 230.7f, 310.7f});
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NOTES, started.getComponent());
        // The app must be started with FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
