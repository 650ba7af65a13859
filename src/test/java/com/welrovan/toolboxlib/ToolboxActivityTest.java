package com.welrovan.toolboxlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welrovan.toolboxlib.views.ToolboxWallpaperView;

import items.WallpaperItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 64: the toolbox shows its tools, takes the wallpapers the launcher loaded, and hands a tapped tool back. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxActivityTest {

    @Test
    public void toolboxShowsToolsAndWallpapersAndReturnsTheTappedTool() {
        ToolboxActivity.themeItems.clear();
        ToolboxActivity.wallpaperItems.clear();
        ToolboxActivity activity = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        assertEquals(6, activity.binding.appRecycler.getAdapter().getItemCount());
        int views = activity.binding.container.getChildCount();

        // As LauncherLoadRunnable mode 0 does once the launcher has loaded.
        ToolboxActivity.wallpaperItems.add(new WallpaperItem2("/data/preview.jpg", "wp.one"));
        activity.sendBroadcast(new Intent("theme_wallpaper_items_change").setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals(views + 1, activity.binding.container.getChildCount());
        ToolboxWallpaperView wallpapers = (ToolboxWallpaperView) activity.binding.container.getChildAt(views);
        assertEquals(1, wallpapers.getAdapter().getItemCount());

        activity.binding.appRecycler.measure(0, 0);
        activity.binding.appRecycler.layout(0, 0, 1080, 1000);
        android.view.View first = activity.binding.appRecycler.getChildAt(0);
        ((android.view.View) first.findViewById(com.model.s10.launcher.R.id.toolbox_item_title).getParent()).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("apps_manager", shadowOf(activity).getResultIntent().getStringExtra("toolbox_uri"));
        assertTrue(activity.isFinishing());
    }
}
