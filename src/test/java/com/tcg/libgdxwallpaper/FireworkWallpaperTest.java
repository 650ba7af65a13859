package com.tcg.libgdxwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.GLOnlyTextureData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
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

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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

    /** A stand-in for a libGDX interface (the GL, the application) that notes each call by name and does nothing. */
    private static <T> T fake(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // each int asked for (a new texture's handle) is a new number
            return method.getReturnType() == int.class ? calls.size() : null;
        }));
    }

    /** A 1 x 1 texture made on the GL in use. */
    private static Texture texture() {
        return new Texture(new GLOnlyTextureData(1, 1, 0, GL20.GL_RGBA, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE));
    }

    /** A background picked in the settings while the wallpaper plays is set on its render thread, which holds the GL context. */
    @Test
    public void aPickedBackgroundIsSetOnTheRenderThread() {
        Application app = RuntimeEnvironment.getApplication();
        firework.FireworkWallpaper wallpaper = new firework.FireworkWallpaper(app, "");
        List<String> calls = new ArrayList<>();
        com.badlogic.gdx.Application gdxApp = Gdx.app;
        Gdx.app = fake(com.badlogic.gdx.Application.class, calls);
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("firework_bg_url", "/sdcard/firework/pic_bg1.jpg").commit();
        } finally {
            Gdx.app = gdxApp;
        }
        assertEquals(Collections.singletonList("postRunnable"), calls);
        // the main thread made no texture
        org.junit.Assert.assertNull(wallpaper.background);
    }

    /** Ending the wallpaper frees the GL textures it made: the bundle's and the background's. */
    @Test
    public void disposingTheWallpaperFreesItsTextures() {
        List<String> calls = new ArrayList<>();
        com.badlogic.gdx.Application gdxApp = Gdx.app;
        GL20 gl = Gdx.gl;
        Gdx.app = fake(com.badlogic.gdx.Application.class, calls);
        Gdx.gl = fake(GL20.class, calls);
        try {
            firework.FireworkWallpaper wallpaper = new firework.FireworkWallpaper(RuntimeEnvironment.getApplication(), "");
            wallpaper.bundleTextures = new ArrayList();
            wallpaper.bundleTextures.add(texture());
            wallpaper.background = new Image(texture());
            calls.clear();
            wallpaper.dispose();
        } finally {
            Gdx.app = gdxApp;
            Gdx.gl = gl;
        }
        assertEquals(Arrays.asList("glDeleteTexture", "glDeleteTexture"), calls);
    }
}
