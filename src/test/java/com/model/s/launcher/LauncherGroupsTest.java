/*
 * A Robolectric test that builds a home-screen Launcher with two installed apps and waits for its
 * loader in the same two rounds as HomeScreenTest.waitForLoader. It then runs androidx.work.e with
 * two LauncherBean groups and a shown LauncherDataHolder dialog. The result is read back from the
 * workspace pages: exactly one FolderIcon, titled and filled from the group with installed
 * packages, present in sBgDataModel, and the dialog closed.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.iconpack.LauncherDataHolder;
import testing.TestApps;

/** The launchers.json groups laid out on the home screen (androidx.work.e kind 2, posted by f_2 kind 14). */
@RunWith(RobolectricTestRunner.class)
public class LauncherGroupsTest {
    @Test
    public void eachGroupWithAppsBecomesANamedFolderAndTheDialogCloses() throws Exception {
        TestApps.install("org.example.maps", "Maps");
        TestApps.install("org.example.mail", "Mail");
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().visible().get();
        // Each round drains the worker and then idles the main looper, so mDrawerShowApps is
        // filled before it is read.
        for (int i = 0; i < 2; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            LauncherModel.sWorker.post(latch::countDown);
            assertTrue(latch.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both installed apps must be in the drawer list, since the group's shortcuts are built
        // from it.
        assertEquals(2, launcher.mDrawerShowApps.size());

        LauncherBean google = new LauncherBean("Google", new ArrayList<>(Arrays.asList("org.example.maps", "org.example.mail")));
        // One ShortcutInfo per drawer app gives the group two items, matching the two folder
        // contents asserted below.
        for (AppInfo app : launcher.mDrawerShowApps) google.apps.add(new ShortcutInfo(app));
        // a group none of whose packages is installed makes no folder
        LauncherBean empty = new LauncherBean("Tools", new ArrayList<>(Arrays.asList("org.example.none")));
        LauncherDataHolder dialog = new LauncherDataHolder(launcher);
        dialog.show();

        // run() is called directly on the test thread, and the idle then runs what it posted to
        // the main looper.
        new androidx.work.e(launcher, launcher.mWorkspace, Arrays.asList(google, empty), launcher, dialog, 2).run();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<FolderIcon> folders = new ArrayList<>();
        for (int p = 0; p < launcher.mWorkspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer items = ((CellLayout) launcher.mWorkspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < items.getChildCount(); i++) {
                View v = items.getChildAt(i);
                if (v instanceof FolderIcon) folders.add((FolderIcon) v);
            }
        }
        // Counting across every page, exactly one folder must exist, so the Tools group added
        // none.
        assertEquals(1, folders.size());
        FolderInfo info = folders.get(0).mInfo;
        assertEquals("Google", info.title.toString());
        assertEquals(2, info.contents.size());
        // The folder must also be in the background model under its id, not only on screen.
        assertNotNull(LauncherModel.sBgDataModel.folders.get(info.id));
        assertFalse(dialog.isShowing());
    }
}
