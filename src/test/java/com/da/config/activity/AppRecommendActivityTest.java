/*
 * Launches the recommendation activity with an AppItem in its EXTRA_DATA extra and gives the
 * window a fixed size. It then runs the main looper in a bounded loop until the media view's image
 * holds a drawable, so the test passes only once the picture has been loaded and set.
 */
package com.da.config.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import adconfig.AppItem;

/** The own-app ad shows the recommended app's picture once it is fetched. */
@RunWith(RobolectricTestRunner.class)
public class AppRecommendActivityTest {
    /**
     * A single rule instance that JUnit applies around the whole class, so every test here runs
     * inside it.
     */
    @ClassRule
    public static final stubserver.StubServerRule server = new stubserver.StubServerRule();

    @Test
    public void theAppsPictureIsFetchedAndShown() throws Exception {
        AppItem item = new AppItem("org.example.app", "Example", "https://storage.provider.example/wallpaper/sample.png", "An app");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppRecommendActivity.class)
                .putExtra(AppRecommendActivity.EXTRA_DATA, item);
        AppRecommendActivity activity = Robolectric.buildActivity(AppRecommendActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Measures the decor view at exactly 1080 by 1920 and lays it out at that size, so the
        // media view has real bounds before its image is awaited.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Polls at most 200 times at 25 ms, about 5 seconds of sleep, and stops as soon as a
        // drawable appears. Each round runs the main looper's queued tasks so a result posted from
        // a background load gets delivered.
        for (int i = 0; i < 200 && activity.mediaView.imageView.getDrawable() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(activity.mediaView.imageView.getDrawable());
    }
}
