/*
 * Drives the control center's two level bars with synthetic touches on a fixed 100×200 layout,
 * then checks the system values they write. On the media bar, a drag sets the STREAM_MUSIC volume
 * and reports the percentage to changeListener. On the brightness bar, a tap with no move fires
 * changeListener, while a drag writes manual brightness and reports the percentage to
 * trackLengthChangeListener. The level comes from touch height: the distance above the bottom edge
 * divided by the 200 px height.
 */
package controlbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The control center's volume and brightness bars: a drag sets the system level, a tap asks for the detail page. */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterLevelBarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Gives the bar a fixed size so a touch y maps to a percentage; without measure and layout the
     * height would be zero and no level could be derived from it.
     */
    private static void layOut(View bar) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 100, 200);
    }

    private static void touch(View bar, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 50 (mid-width) and metaState at 0; only y takes part in the level.
        MotionEvent e = MotionEvent.obtain(now, now, action, 50, y, 0);
        bar.dispatchTouchEvent(e);
        // The event has been dispatched synchronously, so it can go back to the pool straight
        // away.
        e.recycle();
    }

    @Test
    public void draggingTheMediaBarSetsTheMusicVolumeAndTellsTheListener() {
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starts the music volume at 0 so the asserted value can only have come from the drag.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        VolumeMediaView bar = new VolumeMediaView(app);
        List<Integer> told = new ArrayList<>();
        bar.changeListener = told::add;
        layOut(bar);

        touch(bar, MotionEvent.ACTION_DOWN, 190);
        touch(bar, MotionEvent.ACTION_MOVE, 50);   // 150 px above the bottom of 200: 75 %
        touch(bar, MotionEvent.ACTION_UP, 50);

        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The expected volume is the maximum scaled by 0.75 and rounded; with a maximum of 15, for
        // example, 15 × 0.75 = 11.25 rounds to 11.
        assertEquals(Math.round(max * 0.75f), am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(75, bar.getLevel());
        assertEquals(Integer.valueOf(75), told.get(told.size() - 1));
    }

    @Test
    public void theBrightnessBarWritesManualBrightnessAndItsTapOpensTheDetailPage() {
        // Automatic mode is set first, so the later assertion shows that a drag switches the mode
        // to manual.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        BrightnessControlView bar = new BrightnessControlView(app);
        boolean[] detail = {false};
        List<Integer> told = new ArrayList<>();
        bar.changeListener = () -> detail[0] = true;
        bar.trackLengthChangeListener = told::add;
        layOut(bar);

        touch(bar, MotionEvent.ACTION_DOWN, 100);
        touch(bar, MotionEvent.ACTION_UP, 100);     // a tap, no drag
        assertTrue(detail[0]);
        // The tap reports no level, so the tap path and the drag path stay apart.
        assertTrue(told.isEmpty());

        touch(bar, MotionEvent.ACTION_DOWN, 150);
        touch(bar, MotionEvent.ACTION_MOVE, 200);  // the bottom edge: 0 %
        touch(bar, MotionEvent.ACTION_MOVE, 120);  // 40 %
        touch(bar, MotionEvent.ACTION_UP, 120);
        // 40 % of the 0–255 brightness range: 0.4 × 255 = 102.
        assertEquals(102, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(Integer.valueOf(40), told.get(told.size() - 1));
        // The bar is still marked active after the drag has ended.
        assertTrue(bar.active);
    }
}
