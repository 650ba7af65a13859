/*
 * Drives the view that lists the wallpaper files in AppInitializer.wallpaperDir. It is built two
 * ways: directly on a bare activity, and through the store's MINE tab. The folder path is static
 * state shared across the program, so each test that changes it stores the old value in savedDir,
 * and restore writes savedDir back after each test. The first test checks the grid count, the
 * intent a tap starts, and which activity results make the view read the folder again. The second
 * checks the static filter that builds the display list. The third deletes a file through a long
 * press and its confirm dialog.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.GridView;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.feed.ThemeTabFragment;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.iconpack.AppInitializer;
import stubserver.StubServerRule;

/** The "mine" wallpaper tab: lists the downloaded wallpapers, opens one to set, and reads the folder again when that screen returns. */
@RunWith(RobolectricTestRunner.class)
public class MineWallpaperViewTest {
    /**
     * As a ClassRule it wraps the whole class once rather than each test.
     */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    /**
     * JUnit builds a fresh instance for each test, so a value stored here only serves that same
     * test's restore.
     */
    private String savedDir;

    @After
    public void restore() {
        AppInitializer.wallpaperDir = savedDir;
    }

    @Test
    public void listsDownloadedWallpapersAndReloadsAfterSetScreenReturns() throws Exception {
        savedDir = AppInitializer.wallpaperDir;
        // Two files with different extensions, one byte each. The count of 2 below shows that both
        // the .jpg and the .png are listed whatever their content.
        File dir = Files.createTempDirectory("mine-wp").toFile();
        File sea = new File(dir, "sea.jpg");
        File hill = new File(dir, "hill.png");
        Files.write(sea.toPath(), new byte[]{1});
        Files.write(hill.toPath(), new byte[]{2});
        // The folder is set before the view is built, because the grid already holds both files
        // right after onCreate.
        AppInitializer.wallpaperDir = dir.getPath();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view gets a null attribute set, and its onCreate is called by hand because nothing
        // else drives its lifecycle here.
        MineWallpaperView view = new MineWallpaperView(activity, null);
        view.onCreate(null);
        assertEquals(2, view.gridView.getAdapter().getCount());

        // A tap opens the crop-and-set screen with the wallpaper's own file.
        int seaRow = view.displayList.get(0).name.equals("sea") ? 0 : 1;
        // performItemClick with a null view still reaches the grid's item click listener. Position
        // and id are both the row found for "sea", since the listing order isn't fixed.
        view.gridView.performItemClick(null, seaRow, seaRow);
        // The view starts the set screen through the activity it was built with, so that
        // activity's shadow records the intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), started.getComponent().getClassName());
        // The data is the file URI of the tapped file itself, so the set screen reads that exact
        // file from disk.
        assertEquals(Uri.fromFile(sea), started.getData());

        // Another screen's result leaves the list as it was; the set screen's result reads it again.
        assertTrue(hill.delete());
        // Request code 2 isn't the set screen's, so even with RESULT_OK the list keeps two cells
        // although hill.png is gone.
        view.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals(2, view.gridView.getAdapter().getCount());
        // The right request code but a cancelled result also leaves the list untouched.
        view.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(2, view.gridView.getAdapter().getCount());
        // Only request code 1 with RESULT_OK reads the folder again, which now holds just sea.jpg.
        view.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(1, view.gridView.getAdapter().getCount());
        assertEquals("sea", view.displayList.get(0).name);
    }

    @Test
    public void displayListKeepsOnlyWallpapersWhoseFileExists() throws Exception {
        // createTempFile makes a real file, so its path exists. Appending ".missing" gives a path
        // to no file, and the third item never gets a localPath.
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

    @Test
    public void aLongPressedSavedWallpaperInTheStoresMineTabIsDeletedOnConfirm() throws Exception {
        savedDir = AppInitializer.wallpaperDir;
        Application app = RuntimeEnvironment.getApplication();
        // the folder the store keeps its downloaded wallpapers in, holding two of them
        KKStoreTabHostActivity.initStorageDirs(app);
        // initStorageDirs sets AppInitializer.wallpaperDir, which is why savedDir is taken before
        // it runs.
        File dir = new File(AppInitializer.wallpaperDir);
        assertTrue(dir.mkdirs() || dir.isDirectory());
        // The folder may hold files left from earlier runs, so it is emptied to make the count
        // exactly two.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        File sea = new File(dir, "sea.jpg");
        File hill = new File(dir, "hill.png");
        Files.write(sea.toPath(), new byte[]{1});
        Files.write(hill.toPath(), new byte[]{2});

        // openStoreTab only starts an activity. The intent it started is built into a real host
        // activity, so the MINE tab opens as it does for a user.
        KKStoreTabHostActivity.openStoreTab(app, "MINE", 0, false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs the posted main-thread work, such as the pager adding its fragments.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page "f" plus its item id, so "f3" is the fourth page,
        // MINE.
        ThemeTabFragment mine = (ThemeTabFragment) store.getSupportFragmentManager().findFragmentByTag("f3");
        // The MINE page holds several tab views, and index 1 is the wallpaper list.
        MineWallpaperView view = (MineWallpaperView) mine.getTabViews().get(1);
        GridView grid = view.gridView;
        assertEquals(2, grid.getAdapter().getCount());

        // a long press on the sea wallpaper asks, and "delete" removes its file and its cell
        int seaRow = view.displayList.get(0).name.equals("sea") ? 0 : 1;
        // The listener is called directly with a cell view taken from the adapter, because the
        // grid has not been laid out and so has no child views.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(seaRow, null, grid), seaRow, seaRow);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete and the list update run on the main looper after the dialog's button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sea.exists());
        assertTrue(hill.exists());
        assertEquals(1, grid.getAdapter().getCount());
        // Only hill is left, so it moves to the first cell.
        assertEquals("hill", view.displayList.get(0).name);
    }
}
