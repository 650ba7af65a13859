package com.model.s.launcher.setting;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import com.model.s.launcher.SeekBarChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings' size bars settle on the nearest of their nine marks when let go. */
@RunWith(RobolectricTestRunner.class)
public class SizeSeekBarTest {
    private static int release(int max, int progress) {
        SeekBar bar = new SeekBar(RuntimeEnvironment.getApplication());
        bar.setMax(max);
        bar.setProgress(progress);
        SeekBarChangeListener listener = new SeekBarChangeListener(null, 0);
        bar.setOnSeekBarChangeListener(listener);
        listener.onStopTrackingTouch(bar);
        return bar.getProgress();
    }

    @Test
    public void theThumbSettlesOnTheNearestMark() {
        // Dock icon size: 0..160, a mark every 20.
        assertEquals(40, release(160, 47));
        assertEquals(60, release(160, 51));
        assertEquals(160, release(160, 160));
        assertEquals(0, release(160, 9));
        // Text size bar of the layout's own max 100: marks every 12.5, rounded to whole steps.
        assertEquals(38, release(100, 40));
        assertEquals(100, release(100, 95));
    }
}
