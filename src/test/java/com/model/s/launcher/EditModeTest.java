/*
 * Exercises the launcher's edit mode, entered either by a long press on an empty cell or through
 * enterOverviewMode. Tests tap its tools and app icons, then check the workspace pages, favorites
 * provider rows, preferences and started pickers. Helpers find icons by title in the edit host's
 * view tree, read the stored screens of an app's rows, and check that the centre page holds
 * exactly one folder with given apps. Pickers are driven through the intents the shadow activity
 * recorded: tests either build the picked activity from that intent or hand a result back with
 * receiveResult. Some tests destroy the first controller and start the home screen again to check
 * what was kept.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EditModeTest {
    @org.junit.ClassRule
    public static final stubserver.StubServerRule server = new stubserver.StubServerRule();

    /**
     * Searches nested ViewGroups depth first for the first PagedViewIcon whose text equals the
     * title, and returns null when none matches. A caller that taps the result straight away then
     * gets a NullPointerException.
     */
    private static PagedViewIcon findIcon(ViewGroup group, String title) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof PagedViewIcon && title.contentEquals(((PagedViewIcon) v).getText())) return (PagedViewIcon) v;
            if (v instanceof ViewGroup) {
                PagedViewIcon found = findIcon((ViewGroup) v, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Queries the favorites rows whose intent text contains the component's short flattened form.
     * The % on both sides makes LIKE match it anywhere in the stored intent. The screen column of
     * each row is collected in the order the cursor returns them.
     */
    private static ArrayList<Long> screensOf(ComponentName cn) {
        ArrayList<Long> screens = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "intent LIKE ?",
                new String[]{"%" + cn.flattenToShortString() + "%"}, null)) {
            while (c.moveToNext()) screens.add(c.getLong(c.getColumnIndexOrThrow("screen")));
        }
        return screens;
    }

    @Test
    public void tappedAppIsPlacedOnTheCentrePageAndStored() throws Exception {
        ComponentName notes = HomeScreenTest.installApp("com.example.notes", "Notes");
        HomeScreenTest.installApp("com.example.maps", "Maps");
        Launcher launcher = HomeScreenTest.startHome().get();
        // Counts the rows before the tap, so the check below requires exactly one new row whatever
        // was stored at startup.
        int before = screensOf(notes).size();

        // a long press on an empty cell opens the edit mode
        CellLayout page = launcher.mWorkspace.getCurrentCellLayout();
        // Long-presses the cell in column 0 of the bottom row. This cell must be empty for the
        // edit mode to open.
        HomeScreenTest.longPress(launcher, HomeScreenTest.cellCentre(page, 0, page.mCountY - 1));
        EditModeTabHost host = launcher.mWorkspace.mEditModeHost;
        assertNotNull(host);
        shadowOf(Looper.getMainLooper()).idle();
        // the tools come first, then the apps by name
        PagedViewIcon folderTool = findIcon(host, launcher.getString(com.model.s10.launcher.R.string.pref_folder_title));
        assertNotNull(folderTool);
        PagedViewIcon icon = findIcon(host, "Notes");
        assertNotNull(icon);

        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<Long> screens = screensOf(notes);
        assertEquals(before + 1, screens.size());
        // The centre page is the one nearest the screen's centre. The last row the query returns
        // must be on that page's screen id.
        long centre = launcher.mWorkspace.getIdForScreen(
                (CellLayout) launcher.mWorkspace.getChildAt(launcher.mWorkspace.getPageNearestToCenterOfScreen()));
        assertEquals(centre, (long) screens.get(screens.size() - 1));
        assertTrue(HomeScreenTest.workspaceIcons(launcher).containsKey("Notes"));

        launcher.onBackPressed();
        // A back press closes the edit mode, which detaches its host from the view tree.
        assertEquals(null, host.getParent());
    }

    @Test
    public void aFullCentrePageShowsOutOfSpace() throws Exception {
        HomeScreenTest.installApp("com.example.notes", "Notes");
        Launcher launcher = HomeScreenTest.startHome().get();
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(launcher.mWorkspace.getPageNearestToCenterOfScreen());
        // Fills every free cell of the centre page with a plain view and leaves occupied cells as
        // they are, so the tapped app has no cell left.
        for (int x = 0; x < page.mCountX; x++) {
            for (int y = 0; y < page.mCountY; y++) {
                if (!page.isOccupied(x, y)) page.addViewToCellLayout(new View(launcher), -1, View.NO_ID,
                        new CellLayout.LayoutParams(x, y, 1, 1), true);
            }
        }
        // Enters the edit mode directly instead of by a long press. The true argument is passed
        // the same way in every test here.
        launcher.mWorkspace.enterOverviewMode(true);
        shadowOf(Looper.getMainLooper()).idle();
        findIcon(launcher.mWorkspace.mEditModeHost, "Notes").performClick();
        assertEquals(launcher.getString(com.model.s10.launcher.R.string.out_of_space), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void superFolderToolExplainsItselfOnceThenOpensTheAppPicker() throws Exception {
        // the picker lays out its pages once it has apps
        HomeScreenTest.installApp("com.example.notes", "Notes");
        Launcher launcher = HomeScreenTest.startHome().get();
        launcher.mWorkspace.enterOverviewMode(true);
        shadowOf(Looper.getMainLooper()).idle();
        PagedViewIcon superFolder = findIcon(launcher.mWorkspace.mEditModeHost,
                launcher.getString(com.model.s10.launcher.R.string.editmode_super_folder_title));

        superFolder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap starts nothing for result; it only shows the intro dialog.
        assertEquals(null, shadowOf(launcher).getNextStartedActivityForResult());
        android.app.Dialog intro = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        ((androidx.appcompat.app.AlertDialog) intro).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(com.welrovan.select.activities.SelectAppsActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Confirming the intro starts SelectAppsActivity with request code 36.
        assertEquals(36, picker.requestCode);

        // the intro is stored as seen (off the main thread): the next tap opens the picker at once
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(launcher);
        // Polls the default preferences for up to 50 rounds of 100 ms until the flag is written.
        // The main looper is not idled because the write happens on another thread.
        for (int i = 0; i < 50 && !prefs.getBoolean("KEY_EVER_INTRO_SUPER_FOLDER", false); i++) Thread.sleep(100);
        superFolder.performClick();
        assertEquals(36, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void toolsComeFirstAndAppsFillThePagesAfterThem() throws Exception {
        // Installs 30 apps named App 00 to App 29. The %02d padding makes sorting by name match
        // numeric order.
        for (int i = 0; i < 30; i++) HomeScreenTest.installApp(String.format("com.example.app%02d", i), String.format("App %02d", i));
        Launcher launcher = HomeScreenTest.startHome().get();
        launcher.mWorkspace.enterOverviewMode(true);
        shadowOf(Looper.getMainLooper()).idle();
        EditModePagedView picker = launcher.mWorkspace.mEditModeHost.mPagedView;

        // With 16 items per page, say, the 35 items need (35 + 15) / 16 = 3 pages, holding 16, 16
        // and 3 items. The integer division rounds up.
        int perPage = 4 * EditModeTabHost.APPS_ROW_NUMS;
        int items = 5 + 30; // five tools, then the apps by name
        int pages = (items + perPage - 1) / perPage;
        assertEquals(pages, picker.getPageCount());
        for (int p = 0; p < pages; p++) {
            CellLayout page = (CellLayout) picker.getPageAt(p);
            // Every page is full except the last, which holds the remainder, items - p * perPage.
            assertEquals(Math.min(perPage, items - p * perPage), page.getShortcutsAndWidgets().getChildCount());
        }
        CellLayout first = (CellLayout) picker.getPageAt(0);
        // The first child is a tool, stored as a shortcut type. Child 5, the first one after the
        // five tools, is the alphabetically first app.
        AppInfo firstItem = (AppInfo) first.getShortcutsAndWidgets().getChildAt(0).getTag();
        assertEquals(LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT, firstItem.itemType);
        AppInfo firstApp = (AppInfo) first.getShortcutsAndWidgets().getChildAt(5).getTag();
        assertEquals("App 00", firstApp.title.toString());

        // one dot per page under the picker: a tap on the last dot turns the picker there
        PageIndicator dots = launcher.mWorkspace.mEditModeHost.findViewById(com.model.s10.launcher.R.id.edit_mode_page_indicator);
        assertEquals(pages, dots.getChildCount());
        // Tapping the last dot must move both the picker and the indicator's active marker to the
        // last page.
        dots.getChildAt(pages - 1).performClick();
        assertEquals(pages - 1, picker.getCurrentPage());
        assertEquals(pages - 1, dots.getActiveMarker());
    }

    @Test
    public void theTidyButtonPushesThePageToItsEndThenBackToTheTopLeft() throws Exception {
        // Six apps fill the start of the page in name order, which puts Maps and Notes last.
        for (String label : new String[]{"E1", "E2", "E3", "E4", "Maps", "Notes"}) {
            HomeScreenTest.installApp("com.example." + label.toLowerCase(), label);
        }
        Launcher launcher = HomeScreenTest.startHome().get();
        CellLayout page = launcher.mWorkspace.getCurrentCellLayout();
        int last = page.mCountX - 1;
        int bottom = page.mCountY - 1;
        launcher.mWorkspace.enterOverviewMode(true);
        shadowOf(Looper.getMainLooper()).idle();

        // The first tap pushes the items to the page's end: Notes goes to the bottom-right cell
        // and Maps to the cell just left of it. cellOf gives the column at index 2 and the row at
        // index 3.
        launcher.mOverviewDragPageTip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(last, HomeScreenTest.cellOf("Notes")[2]);
        assertEquals(bottom, HomeScreenTest.cellOf("Notes")[3]);
        assertEquals(last - 1, HomeScreenTest.cellOf("Maps")[2]);
        assertEquals(bottom, HomeScreenTest.cellOf("Maps")[3]);

        // A second tap packs the items back from the top left: Maps goes to column 0, row 0 and
        // Notes to column 1, row 0.
        launcher.mOverviewDragPageTip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, HomeScreenTest.cellOf("Maps")[2]);
        assertEquals(0, HomeScreenTest.cellOf("Maps")[3]);
        assertEquals(1, HomeScreenTest.cellOf("Notes")[2]);
        assertEquals(0, HomeScreenTest.cellOf("Notes")[3]);
    }

    @Test
    public void theCreateFolderButtonStoresAFolderAndOpensTheAppPickerForIt() throws Exception {
        HomeScreenTest.installApp("com.example.notes", "Notes");
        Launcher launcher = HomeScreenTest.startHome().get();
        launcher.mWorkspace.enterOverviewMode(true);
        shadowOf(Looper.getMainLooper()).idle();

        launcher.mOverviewCreateFolderTip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new folder is found by the default folder name. Index 0 is its container, and the
        // cell at indexes 2 and 3 must hold a FolderIcon.
        int[] folder = HomeScreenTest.cellOf(launcher.getString(com.model.s10.launcher.R.string.folder_name));
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, folder[0]);
        assertTrue(launcher.mWorkspace.getCurrentCellLayout().getChildAt(folder[2], folder[3]) instanceof FolderIcon);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(Launcher.REQUEST_ADD_APPS_TO_FOLDER, picker.requestCode);
    }

    /** Taps the edit mode's tool of that title and returns the picker it starts. */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult tapTool(Launcher launcher, int title) {
        // Throws a NullPointerException when no tool has that title. Returns null when the tap
        // started nothing for result, which the private-folder test relies on.
        findIcon(launcher.mWorkspace.mEditModeHost, launcher.getString(title)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(launcher).getNextStartedActivityForResult();
    }

    private static void openEditModeByALongPress(Launcher launcher) {
        CellLayout page = launcher.mWorkspace.getCurrentCellLayout();
        HomeScreenTest.longPress(launcher, HomeScreenTest.cellCentre(page, 0, page.mCountY - 1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The folders on the centre page. */
    private static ArrayList<FolderIcon> centreFolders(Launcher launcher) {
        // Only the direct children of the centre page's container are checked, so items inside a
        // folder are not counted.
        ShortcutAndWidgetContainer items = ((CellLayout) launcher.mWorkspace.getChildAt(
                launcher.mWorkspace.getPageNearestToCenterOfScreen())).getShortcutsAndWidgets();
        ArrayList<FolderIcon> folders = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i) instanceof FolderIcon) folders.add((FolderIcon) items.getChildAt(i));
        }
        return folders;
    }

    /** The one folder on the centre page shows the apps and is stored there with them; its stored type. */
    private static int checkCentreFolder(Launcher launcher, ComponentName... apps) {
        // Needs exactly one folder on the page. Its contents must list the apps in the given
        // order, and the provider must hold one row per app with the folder's id as container.
        assertEquals(1, centreFolders(launcher).size());
        FolderInfo folder = centreFolders(launcher).get(0).mInfo;
        ArrayList<ComponentName> shown = new ArrayList<>();
        for (ShortcutInfo item : folder.contents) shown.add(item.getTargetComponent());
        assertEquals(java.util.Arrays.asList(apps), shown);
        android.content.ContentResolver cr = launcher.getContentResolver();
        try (Cursor c = cr.query(LauncherSettings.Favorites.CONTENT_URI, null, "container=?",
                new String[]{String.valueOf(folder.id)}, null)) {
            assertEquals(apps.length, c.getCount());
        }
        // Reads the folder's own row and checks that its screen is the centre page. The row's
        // itemType is returned so each caller compares it with the type it expects.
        try (Cursor c = cr.query(LauncherSettings.Favorites.getContentUri(folder.id), null, null, null, null)) {
            assertTrue(c.moveToNext());
            assertEquals(launcher.mWorkspace.getIdForScreen((CellLayout) launcher.mWorkspace.getChildAt(
                    launcher.mWorkspace.getPageNearestToCenterOfScreen())), c.getLong(c.getColumnIndexOrThrow("screen")));
            return c.getInt(c.getColumnIndexOrThrow("itemType"));
        }
    }

    @Test
    public void theFolderToolPutsAFolderOfThePickedAppsOnTheCentrePageAndACancelledPickNothing() throws Exception {
        ComponentName notes = HomeScreenTest.installApp("com.example.notes", "Notes");
        ComponentName maps = HomeScreenTest.installApp("com.example.maps", "Maps");
        Launcher launcher = HomeScreenTest.startHome().get();
        openEditModeByALongPress(launcher);

        org.robolectric.shadows.ShadowActivity.IntentForResult picker = tapTool(launcher, com.model.s10.launcher.R.string.pref_folder_title);
        // The folder tool's picker uses request code 35. A cancelled result must leave the centre
        // page without a folder.
        assertEquals(35, picker.requestCode);
        shadowOf(launcher).receiveResult(picker.intent, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(0, centreFolders(launcher).size());

        picker = tapTool(launcher, com.model.s10.launcher.R.string.pref_folder_title);
        ArrayList<ComponentName> picked = new ArrayList<>(java.util.Arrays.asList(notes, maps));
        // The picked components are returned under "intent_key_apps". The folder must then hold
        // them in list order, Notes before Maps.
        shadowOf(launcher).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("intent_key_apps", picked));
        assertEquals(LauncherSettings.Favorites.ITEM_TYPE_FOLDER, checkCentreFolder(launcher, notes, maps));
    }

    @Test
    public void theAppPickerLeavesOutEveryExcludedPackage() {
        HomeScreenTest.installApp("com.example.notes", "Notes");
        HomeScreenTest.installApp("com.example.maps", "Maps");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.welrovan.select.activities.SelectAppsActivity.class)
                .putExtra(com.welrovan.select.activities.SelectAppsActivity.EXTRA_EXCLUDED, "com.example.notes;com.example.maps");
        org.robolectric.Robolectric.buildActivity(com.welrovan.select.activities.SelectAppsActivity.class, intent).setup();
        for (collator.AppInfo2 app : com.welrovan.select.activities.SelectAppsActivity.sAppList) {
            assertFalse(app.packageName, app.packageName.startsWith("com.example."));
        }
    }

    @Test
    public void theSuperFolderToolPutsAFolderOfTheAppsPickedInSelectAppsOnTheCentrePageInTheSizeAndBackgroundSetUpNext() throws Exception {
        // Clears the cached PrefsCache, so the instance whose writer is idled below is the one
        // this test creates.
        app.task.PrefsCache.instance = null;
        ComponentName notes = HomeScreenTest.installApp("com.example.notes", "Notes");
        ComponentName maps = HomeScreenTest.installApp("com.example.maps", "Maps");
        org.robolectric.android.controller.ActivityController<Launcher> controller = HomeScreenTest.startHome();
        Launcher launcher = controller.get();
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean("KEY_EVER_INTRO_SUPER_FOLDER", true).commit();
        openEditModeByALongPress(launcher);

        org.robolectric.shadows.ShadowActivity.IntentForResult picker = tapTool(launcher,
                com.model.s10.launcher.R.string.editmode_super_folder_title);
        assertEquals(36, picker.requestCode);
        // the two apps are tapped in SelectAppsActivity and its Done hands them back
        com.welrovan.select.activities.SelectAppsActivity select = org.robolectric.Robolectric
                .buildActivity(com.welrovan.select.activities.SelectAppsActivity.class, picker.intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = select.adapter.recyclerView;
        // Lays the list out so its rows exist as child views to be read and tapped.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            CharSequence label = ((app.select.AppViewHolder) list.getChildViewHolder(list.getChildAt(i))).label.getText();
            // Taps every shown row labelled Maps or Notes. The folder is expected to hold Maps
            // before Notes.
            if ("Maps".contentEquals(label) || "Notes".contentEquals(label)) list.getChildAt(i).performClick();
        }
        // The button row is the third child of the list's parent, and its second child is Done.
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) list.getParent()).getChildAt(2);
        buttons.getChildAt(1).performClick();
        shadowOf(launcher).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(LauncherSettings.Favorites.ITEM_TYPE_FOLDER, checkCentreFolder(launcher, maps, notes));

        // its setup screen comes next: the 4x1 grid and the first background, then OK
        org.robolectric.shadows.ShadowActivity.IntentForResult setup = shadowOf(launcher).getNextStartedActivityForResult();
        com.model.s.launcher.folder.FolderSuperConfigActivity screen = org.robolectric.Robolectric.buildActivity(
                com.model.s.launcher.folder.FolderSuperConfigActivity.class, setup.intent).setup().get();
        com.model.s.launcher.folder.SuperFolderConfigTest.chooseGridAndBackground(screen, 3, 6);
        screen.binding.ok.performClick();
        shadowOf(launcher).receiveResult(setup.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs PrefsCache's writer looper first so its pending writes finish, then the main
        // looper, before the folder's view is read.
        shadowOf(((android.os.Handler) app.task.PrefsCache.getInstance(launcher).prefsWriter).getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        FolderIcon folder = centreFolders(launcher).get(0);
        com.model.s.launcher.folder.FolderSuperLayout shown =
                (com.model.s.launcher.folder.FolderSuperLayout) folder.getChildAt(folder.getChildCount() - 1);
        assertEquals(4, shown.spanX);
        assertEquals(1, shown.spanY);
        assertNotNull(shown.bgView.getDrawable());

        // the folder keeps its size and background after a restart
        controller.pause().stop().destroy();
        FolderIcon kept = HomeScreenTest.startHome().get().findFolderIcon(folder.mInfo.id);
        assertEquals(1, kept.mInfo.spanY);
        shown = (com.model.s.launcher.folder.FolderSuperLayout) kept.getChildAt(kept.getChildCount() - 1);
        assertEquals(4, shown.spanX);
        assertNotNull(shown.bgView.getDrawable());
    }

    @Test
    public void thePrivateFolderToolPutsThePrivateFolderOnTheCentrePageOnceAndItIsKept() throws Exception {
        ComponentName notes = HomeScreenTest.installApp("com.example.notes", "Notes");
        org.robolectric.android.controller.ActivityController<Launcher> controller = HomeScreenTest.startHome();
        Launcher launcher = controller.get();
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(launcher);
        // The private folder is enabled in the default preferences before the edit mode opens.
        prefs.edit().putBoolean("pref_common_enable_private_folder", true).commit();
        openEditModeByALongPress(launcher);

        org.robolectric.shadows.ShadowActivity.IntentForResult picker = tapTool(launcher,
                com.model.s10.launcher.R.string.editmode_private_folder_title);
        assertEquals(69, picker.requestCode);
        // A JSON array with one app's title, package and class is handed back under
        // RESULT_APPS_JSON. The same string must then be stored unchanged under
        // "pref_private_folder_apps_json".
        String json = "[{\"title\":\"Notes\",\"packageName\":\"com.example.notes\",\"className\":\"" + notes.getClassName() + "\"}]";
        shadowOf(launcher).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(ABCChoseAppsActivity.RESULT_APPS_JSON, json));
        // The stored folder row must have item type -4, and the private folder must hold Notes.
        assertEquals(-4, checkCentreFolder(launcher, notes));
        assertEquals(json, prefs.getString("pref_private_folder_apps_json", null));
        launcher.showAllApps(false, true); // the drawer no longer lists the private folder's apps
        assertFalse(AppDrawerTest.shownTitles(launcher).contains("Notes"));
        launcher.hideAllApps();

        // there is one private folder: the tool now only says so
        assertEquals(null, tapTool(launcher, com.model.s10.launcher.R.string.editmode_private_folder_title));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        long folderId = centreFolders(launcher).get(0).mInfo.id;
        controller.pause().stop().destroy();
        // After the restart, the folder row still has type -4 and still holds Notes.
        FolderInfo kept = HomeScreenTest.startHome().get().findFolderIcon(folderId).mInfo;
        assertEquals(-4, kept.itemType);
        assertEquals(notes, kept.contents.get(0).getTargetComponent());
    }
}
