package com.tcg.libgdxwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;


/** Job 66: the firework screen lists its backgrounds and its apply button sets the live wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FireworkWallpaperTest.GlesTwoGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class FireworkWallpaperTest {
    @org.junit.ClassRule
    public static final stubserver.StubServerRule server = new stubserver.StubServerRule();

    /** The device's GL for the test: it has OpenGL ES 2 (no surface is ever drawn here). */
    @Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
    public static class GlesTwoGraphics {
        @Implementation protected boolean checkGL20() {
            return true;
        }
    }

    @Test
    public void fireworkScreenAppliesTheLiveWallpaper() {
        Application app = RuntimeEnvironment.getApplication();
        // libGDX's native code is the device's part; the screen's Java side runs without it.
        GdxNativesLoader.disableNativesLoading = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MainActivity.BACKGROUND_COUNT, activity.adapter.getItemCount());
        activity.findViewById(R.id.action).performClick();
        Intent set = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        ComponentName service = set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(FireworkWallpaperService.class.getName(), service.getClassName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(service), 0);
        assertEquals(1, found.size());
    }
    /** Android runs the wallpaper from its service: once the engine has its surface, the firework is what it plays. */
    @Test
    public void serviceRunsTheFirework() {
        GdxNativesLoader.disableNativesLoading = true;
        FireworkWallpaperService service = Robolectric.buildService(FireworkWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(firework.FireworkWallpaper.class, service.getLiveWallpaper().getApplicationListener().getClass());
    }

    /** Each background cell shows its picture (served from the firework folder). */
    @Test
    public void theBackgroundCellsShowTheirPictures() throws Exception {
        GdxNativesLoader.disableNativesLoading = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals(MainActivity.BACKGROUND_COUNT, activity.recyclerView.getChildCount());
        for (int cell = 0; cell < MainActivity.BACKGROUND_COUNT; cell++) {
            android.widget.ImageView picture = activity.recyclerView.getChildAt(cell).findViewById(R.id.img_pic);
            assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0);
            for (int i = 0; i < 200 && picture.getDrawable() == null; i++) {
                Thread.sleep(25);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            org.junit.Assert.assertNotNull(picture.getDrawable());
        }
    }
}
