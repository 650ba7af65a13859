package com.videoclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.videoclip.callbacks.ClipResultRunnable;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The video clip screen hands the chosen speed back once the clip is made. */
@RunWith(RobolectricTestRunner.class)
public class VideoClipActivityTest {

    private static VideoClipActivity start() {
        Intent intent = new Intent().putExtra(VideoClipActivity.EXTRA_VIDEO_PATH, "/nowhere/video.mp4");
        return Robolectric.buildActivity(VideoClipActivity.class, intent).setup().get();
    }

    @Test
    public void aFinishedClipReturnsTheSpeedAndClosesTheScreen() {
        VideoClipActivity activity = start();
        activity.setPlaybackSpeed(1.5f);
        activity.binding().getProgressView().setVisibility(View.VISIBLE);
        new ClipResultRunnable(activity, 1).run();
        assertEquals(View.GONE, activity.binding().getProgressView().getVisibility());
        assertEquals(activity.getString(R.string.toast_clip_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1.5f, shadowOf(activity).getResultIntent().getFloatExtra("video_speed", 0f), 0f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedClipSaysSoAndStays() {
        VideoClipActivity activity = start();
        // The file can't be read: the clip is empty.
        assertEquals(0L, activity.getMediaDuration());
        new ClipResultRunnable(activity, 0).run();
        assertEquals(activity.getString(R.string.toast_clip_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
