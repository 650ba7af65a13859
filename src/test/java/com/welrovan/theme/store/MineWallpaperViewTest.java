package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.iconpack.AppInitializer;

/** The "mine" wallpaper tab: lists the downloaded wallpapers, opens one to set, and reads the folder again when that screen returns. */
@RunWith(RobolectricTestRunner.class)
public class MineWallpaperViewTest {
    private String savedDir;

    @After
    public void restore() {
        AppInitializer.wallpaperDir = savedDir;
    }

    @Test
    public void listsDownloadedWallpapersAndReloadsAfterSetScreenReturns() throws Exception {
        savedDir = AppInitializer.wallpaperDir;
        File dir = Files.createTempDirectory("mine-wp").toFile();
        File sea = new File(dir, "sea.jpg");
        File hill = new File(dir, "hill.png");
        Files.write(sea.toPath(), new byte[]{1});
        Files.write(hill.toPath(), new byte[]{2});
        AppInitializer.wallpaperDir = dir.getPath();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MineWallpaperView view = new MineWallpaperView(activity, null);
        view.onCreate(null);
        assertEquals(2, view.gridView.getAdapter().getCount());

        // A tap opens the crop-and-set screen with the wallpaper's own file.
        int seaRow = view.displayList.get(0).name.equals("sea") ? 0 : 1;
        view.gridView.performItemClick(null, seaRow, seaRow);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(sea), started.getData());

        // Another screen's result leaves the list as it was; the set screen's result reads it again.
        assertTrue(hill.delete());
        view.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals(2, view.gridView.getAdapter().getCount());
        view.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(2, view.gridView.getAdapter().getCount());
        view.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(1, view.gridView.getAdapter().getCount());
        assertEquals("sea", view.displayList.get(0).name);
    }

    @Test
    public void displayListKeepsOnlyWallpapersWhoseFileExists() throws Exception {
        File present = File.createTempFile("mine-wp", ".jpg");
        theme.data.WallpaperItem3 onDisk = new theme.data.WallpaperItem3();
        onDisk.localPath = present.getPath();
        theme.data.WallpaperItem3 gone = new theme.data.WallpaperItem3();
        gone.localPath = present.getPath() + ".missing";
        theme.data.WallpaperItem3 online = new theme.data.WallpaperItem3();

        java.util.List<theme.data.WallpaperItem3> shown =
                MineWallpaperView.buildDisplayList(java.util.Arrays.asList(gone, onDisk, null, online));
        assertEquals(1, shown.size());
        assertEquals(onDisk, shown.get(0));
        assertEquals(0, MineWallpaperView.buildDisplayList(null).size());
    }
}
