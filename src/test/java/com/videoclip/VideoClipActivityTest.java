/*
 * Robolectric tests that drive the video clip screen, the video picker and the player view
 * directly, through their exposed fields and runnables, and check what each one leaves behind.
 * Results are fed in by running the callbacks the screens would normally receive. Media input
 * comes from shadow metadata, shadow frames and a shadowed extractor with known sample bytes. The
 * final test chains the picker, the clip screen and the export, then hands the result back through
 * the picker.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowToast;

/** The video clip screen hands the chosen speed back once the clip is made. */
@RunWith(RobolectricTestRunner.class)
public class VideoClipActivityTest {

    /**
     * The path points at no real file, so metadata is available only where a test registers it on
     * the same DataSource. setup() takes the activity through create, start and resume.
     */
    private static VideoClipActivity start() {
        Intent intent = new Intent().putExtra(VideoClipActivity.EXTRA_VIDEO_PATH, "/nowhere/video.mp4");
        return Robolectric.buildActivity(VideoClipActivity.class, intent).setup().get();
    }

    @Test
    public void aFinishedClipReturnsTheSpeedAndClosesTheScreen() {
        VideoClipActivity activity = start();
        activity.setPlaybackSpeed(1.5f);
        // Forcing the progress view visible first means the check below proves the runnable hides
        // it.
        activity.binding().getProgressView().setVisibility(View.VISIBLE);
        // The tests pass 1 for a clip that was made and 0 for one that failed.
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

    @Test
    public void theTrimmingStripKeepsSmallThumbnailsOfTheVideosFrames() {
        DataSource source = DataSource.toDataSource("/nowhere/video.mp4");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        // Frames are registered at 0 µs and 3,000,000 µs (3 s) of the 6000 ms video, and the test
        // expects exactly those two thumbnails.
        ShadowMediaMetadataRetriever.addFrame(source, 0L, android.graphics.Bitmap.createBitmap(1920, 1080, android.graphics.Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addFrame(source, 3000000L, android.graphics.Bitmap.createBitmap(1920, 1080, android.graphics.Bitmap.Config.ARGB_8888));
        VideoClipActivity activity = start();
        java.util.ArrayList<android.graphics.Bitmap> thumbnails = activity.clipContainer().getThumbnails();
        assertEquals(2, thumbnails.size());
        // Thumbnails are a tenth of the screen width and keep the 1920 by 1080 aspect in integer
        // math. On a 1080-pixel-wide screen that is 108 wide and 108 * 1080 / 1920 = 60 high.
        int width = activity.getResources().getDisplayMetrics().widthPixels / 10;
        assertEquals(width, thumbnails.get(1).getWidth());
        assertEquals(width * 1080 / 1920, thumbnails.get(1).getHeight());
    }

    @Test
    public void thePlayerIsBuiltOnTheViewsVideo() {
        com.spx.egl.MPlayerView view = new com.spx.egl.MPlayerView(RuntimeEnvironment.getApplication());
        view.videoSource = "/nowhere/video.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(view.videoSource), new ShadowMediaPlayer.MediaInfo());
        // Texture name 0 is enough here because the surface only has to exist for the player to be
        // attached.
        android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(0);
        view.renderer = new ea.VideoRenderer(view.videoSource);
        view.renderer.surface = new android.view.Surface(texture);
        // as the GL thread (TaskRunnable kind 8) posts it once the renderer is set up
        new app.background.BackgroundTask(new mirevel.TaskRunnable(8, texture, view), 10).run();
        // Equality of DataSource values shows the player was given the view's videoSource.
        assertEquals(DataSource.toDataSource(view.videoSource), shadowOf(view.mediaPlayer).getDataSource());
    }

    @Test
    public void loadedVideosFillThePickersList() {
        com.gallery.imageselector.VideoSelectorActivity selector = Robolectric.buildActivity(
                com.gallery.imageselector.VideoSelectorActivity.class).setup().get();
        selector.folders.add(new app.folder.FolderItem("Camera"));
        selector.videos.add(new com.gallery.imageselector.entry.Image("/v/a.mp4", 1L, "a", 1L, null));
        // as the video query (TaskRunnable kind 13) posts it once the videos are stored
        new app.background.BackgroundTask(new app.ads.MultiCallback(selector, 13), 13).run();
        // A RecyclerView creates child views only once it has been measured and laid out. Without
        // these two calls the child count would stay 0.
        selector.rvVideos.measure(0, 0);
        selector.rvVideos.layout(0, 0, 1080, 1000);
        assertEquals(1, selector.rvVideos.getChildCount());
    }

    /** The device's media reader for the test: a one-track video of ten 1 s key frames, sample i holding byte i. */
    @Implements(MediaExtractor.class)
    public static class TenFrameExtractor {
        /**
         * Index of the current sample, which is also its time in whole seconds. seekTo sets it and
         * advance moves it on.
         */
        private int index;

        @Implementation protected void setDataSource(FileDescriptor fd) { }
        @Implementation protected int getTrackCount() { return 1; }
        @Implementation protected MediaFormat getTrackFormat(int i) { return MediaFormat.createVideoFormat("video/avc", 16, 16); }
        @Implementation protected void selectTrack(int i) { }
        /**
         * Seeking to 3,000,000 µs sets index 3, so reading resumes at the sample holding byte 3.
         */
        @Implementation protected void seekTo(long timeUs, int mode) { index = (int) (timeUs / 1000000L); }
        /**
         * Returning -1 once index reaches 10 signals that the track has ended.
         */
        @Implementation protected int getSampleTrackIndex() { return index < 10 ? 0 : -1; }
        @Implementation protected long getSampleTime() { return index < 10 ? index * 1000000L : -1; }
        @Implementation protected int getSampleFlags() { return MediaExtractor.SAMPLE_FLAG_SYNC; }
        /**
         * Writes the sample number at the given offset and reports a size of one byte. This makes
         * each byte of the output name the sample it came from.
         */
        @Implementation protected int readSampleData(ByteBuffer buffer, int offset) { buffer.put(offset, (byte) index); return 1; }
        /**
         * Returns false when the step reaches index 10, after the last sample at 9 s.
         */
        @Implementation protected boolean advance() { return ++index < 10; }
        @Implementation protected void release() { }
    }

    @Test
    @Config(shadows = TenFrameExtractor.class)
    public void exportWritesTheChosenPartAndReturnsItWithTheSpeed() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ten.mp4");
        // The shadowed extractor ignores the descriptor, so this single byte only gives the path a
        // real file. The clip's bytes come from the shadow.
        Files.write(video.toPath(), new byte[]{1});
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        // Duration and size are registered on the same DataSource the clip screen will build from
        // this path.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16");
        // The video picker (started from its manifest entry) opens the clip screen for a tapped video.
        com.gallery.imageselector.VideoSelectorActivity selector = Robolectric.buildActivity(
                com.gallery.imageselector.VideoSelectorActivity.class).setup().get();
        selector.videos.add(new com.gallery.imageselector.entry.Image(video.getAbsolutePath(), 1L, "ten", 1L, null));
        selector.rvVideos.getAdapter().notifyDataSetChanged();
        selector.rvVideos.measure(0, 0);
        selector.rvVideos.layout(0, 0, 1080, 1000);
        selector.rvVideos.getChildAt(0).performClick();
        // The click must have started the clip screen for a result. Its intent is reused both to
        // build that screen and later to deliver the result back.
        Intent open = shadowOf(selector).getNextStartedActivityForResult().intent;
        VideoClipActivity activity = Robolectric.buildActivity(VideoClipActivity.class, open).setup().get();
        ((SeekBar) activity.findViewById(R.id.video_clip_speed)).setProgress(25);
        // Passing true marks the range as chosen by the user, 3 s to 6 s.
        activity.onRangeChanged(3000L, 6000L, true);
        activity.findViewById(R.id.video_clip_export).performClick();
        // Export finishes asynchronously. The loop therefore sleeps and drains the main looper
        // until the screen finishes, or 100 rounds of 50 ms (about 5 s) pass.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(0.5f, result.getFloatExtra("video_speed", 0f), 0f);
        // Samples 3, 4 and 5: the part from 3 s to 6 s.
        byte[] clip = Files.readAllBytes(new File(result.getStringExtra("video_path")).toPath());
        // The sample at exactly 6 s is expected to be left out, so the range end is exclusive.
        assertEquals("[3, 4, 5]", java.util.Arrays.toString(clip));
        // The picker hands the clip and its speed on to its own caller.
        shadowOf(selector).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals(0.5f, shadowOf(selector).getResultIntent().getFloatExtra("video_speed", 0f), 0f);
        assertTrue(selector.isFinishing());
    }
}
