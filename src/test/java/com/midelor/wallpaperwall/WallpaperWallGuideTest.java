package com.midelor.wallpaperwall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.midelor.wallpaperwall.service.WallpaperWallServices;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 40: the guide's start button opens the photo screen; applying asks Android to set the wall. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperWallGuideTest {

    @Test
    public void guideOpensThePhotoScreenWhichAsksForPhotosThenSetsTheWall() {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperWallGuideActivity guide = Robolectric.buildActivity(WallpaperWallGuideActivity.class).setup().get();
        guide.findViewById(R.id.wallpaper_wall_start).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperWallPreviewActivity.class.getName(), next.getComponent().getClassName());

        WallpaperWallPreviewActivity preview = Robolectric.buildActivity(WallpaperWallPreviewActivity.class, next).setup().get();
        preview.selectedImages.clear();
        preview.binding.applyButton.performClick();
        assertEquals(app.getString(R.string.toast_select_at_least_1_photo), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        preview.selectedImages.add("wallpaper_image_a.png");
        preview.binding.applyButton.performClick();
        Intent set = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        assertEquals(new ComponentName(app, WallpaperWallServices.class),
                set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
