/*
 * Drives ToolboxActivity with Robolectric in two ways. The first test puts an item in the static
 * wallpaperItems list and sends the broadcast the activity reacts to. It checks that one wallpaper
 * row is appended, then taps the first tool and reads back the result. The second test copies stub
 * config files into the app's files directory, starts the launcher, waits for the static lists to
 * fill, and checks the theme and wallpaper rows of a new toolbox.
 */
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
        // The static lists outlive each activity, so they are cleared to keep items from the other
        // test out of the counts.
        ToolboxActivity.themeItems.clear();
        ToolboxActivity.wallpaperItems.clear();
        ToolboxActivity activity = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        // Six tools are expected with both lists empty.
        assertEquals(6, activity.binding.appRecycler.getAdapter().getItemCount());
        int views = activity.binding.container.getChildCount();

        // As LauncherLoadRunnable mode 0 does once the launcher has loaded.
        ToolboxActivity.wallpaperItems.add(new WallpaperItem2("/data/preview.jpg", "wp.one"));
        // setPackage keeps the broadcast inside the app; the receiver runs only when the main
        // looper is idled on the next line.
        activity.sendBroadcast(new Intent("theme_wallpaper_items_change").setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();
        // The broadcast must add exactly one child, placed at the old count as index.
        assertEquals(views + 1, activity.binding.container.getChildCount());
        ToolboxWallpaperView wallpapers = (ToolboxWallpaperView) activity.binding.container.getChildAt(views);
        assertEquals(1, wallpapers.getAdapter().getItemCount());

        // Passing 0 for both specs gives UNSPECIFIED measure specs; the layout pass then creates
        // item views so the first one can be clicked.
        activity.binding.appRecycler.measure(0, 0);
        activity.binding.appRecycler.layout(0, 0, 1080, 1000);
        // The click is performed on the title's parent, not on the title view.
        android.view.View first = activity.binding.appRecycler.getChildAt(0);
        ((android.view.View) first.findViewById(com.model.s10.launcher.R.id.toolbox_item_title).getParent()).performClick();
        // Tapping the first tool must set RESULT_OK, carry apps_manager under toolbox_uri, and
        // finish the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("apps_manager", shadowOf(activity).getResultIntent().getStringExtra("toolbox_uri"));
        assertTrue(activity.isFinishing());
    }

    /** Job 64: the started launcher fills the toolbox's theme and wallpaper rows from the store's stored lists. */
    @Test
    public void theStartedLauncherFillsTheToolboxsThemeAndWallpaperRows() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        java.io.File stored = new java.io.File(app.getFilesDir(), "store_config");
        assertTrue(stored.mkdirs());
        // Each list loses its leading folder when copied, so theme/theme_cfg.json lands as
        // store_config/theme_cfg.json.
        for (String list : new String[]{"theme/theme_cfg.json", "wallpaper/wallpaper_cfg.json"}) {
            java.nio.file.Files.copy(new java.io.File(stubserver.StubServer.DATA, "resources.example/server_resource_update/" + list).toPath(),
                    new java.io.File(stored, list.substring(list.indexOf('/') + 1)).toPath());
        }
        ToolboxActivity.themeItems.clear();
        ToolboxActivity.wallpaperItems.clear();
        // Only setting the launcher up is needed; the lists fill afterwards, so the loop polls up
        // to 200 times at 25 ms.
        Robolectric.buildActivity(com.model.s.launcher.Launcher.class).setup();
        for (int i = 0; i < 200 && ToolboxActivity.wallpaperItems.isEmpty(); i++) {
            Thread.sleep(25);
        }
        ToolboxActivity toolbox = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        int rows = toolbox.binding.container.getChildCount();
        // The theme and wallpaper rows are read as the container's last two children, the theme
        // row first.
        com.welrovan.toolboxlib.views.ToolboxThemeView themes = (com.welrovan.toolboxlib.views.ToolboxThemeView) toolbox.binding.container.getChildAt(rows - 2);
        ToolboxWallpaperView wallpapers = (ToolboxWallpaperView) toolbox.binding.container.getChildAt(rows - 1);
        assertTrue(themes.getAdapter().getItemCount() > 0);
        // Aurora as the first theme and the single wallpaper come from the copied config files.
        assertEquals("Aurora", themes.getItems().get(0).theme);
        assertEquals(1, wallpapers.getAdapter().getItemCount());
        assertEquals("https://storage.provider.example/wallpaper/sample.png", wallpapers.getItems().get(0).wallpaper);
    }
}
