/*
 * Checks that the blurred home-screen layer appears while a screen the launcher opened for a
 * result is up, and goes once that screen's result comes back. A 4 by 8 PNG is written to the file
 * WallpaperUtils names for the blur, so the blur view's bitmap background can be recognised by its
 * width of 4. blurView scans the launcher's blur layer for a LauncherRootBlurView and returns null
 * when there is none.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.model.s.launcher.blur.LauncherRootBlurView;
import com.welrovan.theme.store.util.WallpaperUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/** The blurred home screen under the screen that the launcher opens over it (request 616). */
@RunWith(RobolectricTestRunner.class)
public class BlurWorkspaceTest {
    private static LauncherRootBlurView blurView(Launcher launcher) {
        for (int i = 0; i < Launcher.getBlurLayer(launcher).getChildCount(); i++) {
            View child = Launcher.getBlurLayer(launcher).getChildAt(i);
            if (child instanceof LauncherRootBlurView) return (LauncherRootBlurView) child;
        }
        return null;
    }

    @Test
    public void theBlurShowsUntilTheScreenOverItAnswers() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().visible().get();
        Bitmap blur = Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888);
        // The file is written before addBlurWorkspace, so the blur view shows this bitmap.
        try (FileOutputStream out = new FileOutputStream(WallpaperUtils.getBlurFile(launcher))) {
            blur.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        launcher.addBlurWorkspace(0);
        // The request goes out with REQUEST_SETTING_CHOOSE; the answer to this request is what
        // removes the blur below.
        launcher.startActivityForResult(new Intent(launcher, SettingChooseActivity.class), Launcher.REQUEST_SETTING_CHOOSE);
        shadowOf(Looper.getMainLooper()).idle();
        LauncherRootBlurView view = blurView(launcher);
        assertNotNull(view);
        assertTrue(view.getBackground() instanceof BitmapDrawable);
        assertEquals(4, ((BitmapDrawable) view.getBackground()).getBitmap().getWidth());

        Intent started = shadowOf(launcher).getNextStartedActivity();
        // Even a cancel with no data is enough to take the blur away.
        shadowOf(launcher).receiveResult(started, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, blurView(launcher));
    }
}
