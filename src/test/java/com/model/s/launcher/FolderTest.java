/*
 * Robolectric tests of home-screen folders, built by dragging one installed app onto another and
 * driven as a user would: taps, long presses, drags, dialogs and activity results. homeWithApps
 * installs seven apps and starts the Launcher; makeFolder then drops Maps onto Mail on page 0 and
 * returns the resulting FolderIcon. The tests check the visible folder, its stored rows through
 * cellOf, settings kept by SettingData or preferences, and a Launcher started again to prove
 * storage. The unlock and desktop-lock preferences decide whether folder menu actions open a
 * picker, a prime screen or a lock dialog.
 */
package com.model.s.launcher;

import static com.model.s.launcher.HomeScreenTest.cellCentre;
import static com.model.s.launcher.HomeScreenTest.cellOf;
import static com.model.s.launcher.HomeScreenTest.centreOf;
import static com.model.s.launcher.HomeScreenTest.dragTo;
import static com.model.s.launcher.HomeScreenTest.installApp;
import static com.model.s.launcher.HomeScreenTest.longPress;
import static com.model.s.launcher.HomeScreenTest.startHome;
import static com.model.s.launcher.HomeScreenTest.waitForLoader;
import static com.model.s.launcher.HomeScreenTest.workspaceIcons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    @org.junit.ClassRule
    public static final stubserver.StubServerRule SERVER = new stubserver.StubServerRule();

    /**
     * Labels of the apps homeWithApps installs, in install order; each package is com.example plus
     * the lower-cased label.
     */
    static final String[] APPS = {"D1", "D2", "D3", "D4", "Mail", "Maps", "Music"};

    private static Launcher homeWithApps() throws Exception {
        for (String label : APPS) installApp("com.example." + label.toLowerCase(), label);
        return startHome().get();
    }

    /** Drops Maps on Mail; returns the folder icon made in Mail's cell. */
    private static FolderIcon makeFolder(Launcher launcher) {
        // Page 0 is assumed to hold both Mail and Maps; the cast fails if the cell does not hold a
        // FolderIcon after the drop.
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);
        int[] mail = cellOf("Mail");
        longPress(launcher, centreOf(workspaceIcons(launcher).get("Maps")));
        dragTo(launcher, cellCentre(page, mail[2], mail[3]));
        return (FolderIcon) page.getChildAt(mail[2], mail[3]);
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs every task due by then,
        // including delayed ones such as animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void unlockFeatures() {
        // commit writes synchronously, so the next click already sees the features as unlocked.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("is_unlock_feature", true).commit();
    }

    /**
     * A folder from two apps is stored in Mail's old cell holding both apps, opens on tap, gains
     * Music from the picker without duplicating the apps it already holds, stores a picked colour,
     * and closes on back.
     */
    @Test
    public void iconDroppedOnIconMakesAFolderThatOpensTakesAppsAndChangesColour() throws Exception {
        Launcher launcher = homeWithApps();
        int[] mailCell = cellOf("Mail");
        FolderIcon icon = makeFolder(launcher);
        assertNotNull(icon);
        FolderInfo folder = icon.mInfo;
        assertEquals("Folder", ((android.widget.TextView) icon.findViewById(R.id.folder_icon_name)).getText().toString());
        // Stored: the folder in Mail's cell, both apps inside it.
        assertEquals(mailCell[2], cellOf("Folder")[2]);
        // Index 0 of cellOf is the container, so both apps must now name the folder's id.
        assertEquals(folder.id, cellOf("Mail")[0]);
        assertEquals(folder.id, cellOf("Maps")[0]);
        assertFalse(workspaceIcons(launcher).containsKey("Maps"));

        icon.performClick();
        idle();
        Folder open = launcher.getOpenFolder();
        assertNotNull(open);
        assertTrue(open.isShown());
        assertEquals(2, open.mFolderPagedView.getChildCount());
        assertEquals("Mail", ((BubbleTextView) open.mFolderPagedView.getChildAt(0)).getText().toString());

        // Add apps: the picker returns the ticked apps; the new one joins the folder.
        unlockFeatures();
        open.findViewById(R.id.folder_add_apps).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(ABCChoseAppsActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<ComponentName> picked = new ArrayList<>();
        // Mail and Maps are returned along with Music; the folder must end with three apps, not
        // five.
        for (String app : new String[]{"Mail", "Maps", "Music"}) {
            // The components use the class name com.example.<label>.Main, which must match what
            // installApp registers.
            picked.add(new ComponentName("com.example." + app.toLowerCase(), "com.example." + app.toLowerCase() + ".Main"));
        }
        shadowOf(launcher).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("intent_key_apps", picked));
        waitForLoader();
        assertEquals(3, folder.contents.size());
        try (android.database.Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                null, "title=? AND container=?", new String[]{"Music", String.valueOf(folder.id)}, null)) {
            assertEquals(1, c.getCount());
        }
        assertEquals(3, open.mFolderPagedView.getChildCount());

        // Colour: a swatch picked and confirmed is stored, at the alpha the picker started with.
        open.findViewById(R.id.folder_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The swatch is found by its Integer tag; findByTag compares with equals, so the tag must
        // be a boxed int of the same value.
        View red = findByTag(dialog.getWindow().getDecorView(), 0xFFF44336);
        red.performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        int stored = SettingData.getFolderBackgroundColor(launcher);
        // The low 24 bits carry the colour, e.g. 0xF44336, while the alpha byte is checked
        // separately as 51.
        assertEquals(0xF44336, stored & 0xFFFFFF);
        assertEquals(51, Color.alpha(stored));
        assertEquals(stored, SettingData.getFolderPreviewBackgroundColor(launcher));

        // Back closes the folder and shows its icon again.
        launcher.onBackPressed();
        idle();
        assertNull(launcher.getOpenFolder());
        assertFalse(folder.opened);
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    /**
     * Without the unlock flag both Add apps and Colour start ABCPrimeFeaturesPrefActivity; once
     * unlocked, an active desktop lock blocks the picker and shows a dialog instead.
     */
    @Test
    public void folderMenuIsGatedByPrimeAndTheDesktopLock() throws Exception {
        Launcher launcher = homeWithApps();
        FolderIcon icon = makeFolder(launcher);
        icon.performClick();
        idle();
        Folder open = launcher.getOpenFolder();

        // Locked features: the prime screen opens instead of the picker.
        open.findViewById(R.id.folder_add_apps).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.model.s.launcher.ABCPrimeFeaturesPrefActivity", next.getComponent().getClassName());
        open.findViewById(R.id.folder_color).performClick();
        assertEquals("com.model.s.launcher.ABCPrimeFeaturesPrefActivity",
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // Unlocked but with the desktop locked (no pattern entered lately): the lock dialog shows,
        // no picker starts.
        unlockFeatures();
        // Setting the last unlock time to 0 makes the lock treat no pattern as entered recently.
        com.model.s.launcher.util.UIUtil.sLastUnlockTime = 0;
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_desktop_lock_desktop", true).commit();
        open.findViewById(R.id.folder_add_apps).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Music dropped on the folder's cell joins it; a rename ended by the back key is stored and
     * bound by a freshly started Launcher, along with the three apps.
     */
    @Test
    public void appDroppedOnAFolderJoinsItAndTheRenamedFolderIsBoundAfterARestart() throws Exception {
        Launcher launcher = homeWithApps();
        FolderIcon icon = makeFolder(launcher);
        int[] folderCell = cellOf("Folder");
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);
        longPress(launcher, centreOf(workspaceIcons(launcher).get("Music")));
        dragTo(launcher, cellCentre(page, folderCell[2], folderCell[3]));
        assertEquals(icon.mInfo.id, cellOf("Music")[0]);

        // Renamed in the open folder: back on the name field stores the title.
        icon.performClick();
        idle();
        FolderEditText name = launcher.getOpenFolder().mFolderName;
        name.setText("Work");
        // The back key is sent through onKeyPreIme, the path the name field uses to end editing
        // and store the title.
        name.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        Launcher again = startHome().get();
        FolderIcon bound = (FolderIcon) ((CellLayout) again.mWorkspace.getChildAt(0)).getChildAt(folderCell[2], folderCell[3]);
        assertEquals(3, bound.mInfo.contents.size());
        assertEquals("Work", ((android.widget.TextView) bound.findViewById(R.id.folder_icon_name)).getText().toString());
    }

    /**
     * The long-press menu entry turns the folder into a 3x3 large folder whose grid shows nine
     * slots, takes a background listed by the stub server and stored per folder id, and opens the
     * folder when an app is tapped.
     */
    @Test
    public void theFolderMenusLargeFolderShowsTheAppsTakesAServerBackgroundAndATapOpensTheFolder() throws Exception {
        Launcher launcher = homeWithApps();
        FolderIcon icon = makeFolder(launcher);
        // The folder's long-press menu, action 121: a 3x3 large folder over the icon.
        IconMenuTest.pickFromMenu(launcher, icon, "Large folder 3×3");
        idle();
        FolderExpandLayout large = icon.expandLayout;
        assertNotNull(large);
        assertTrue(icon.mInfo.expandFolder);
        assertEquals(0, large.expandStyle);
        androidx.recyclerview.widget.RecyclerView grid = large.findViewById(R.id.folder_expand_rv);
        assertEquals(9, grid.getAdapter().getItemCount());
        // The grid is measured and laid out at 900 x 900 so its view holders exist and can be
        // found by position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        BubbleTextView first = (BubbleTextView) grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mail", first.getText().toString());
        assertNotNull(first.getIcon());

        // A long press on it lists the server's backgrounds; the one tapped frames the folder and is kept.
        grid.performLongClick();
        idle();
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView backgrounds = findRecycler(chooser.getWindow().getDecorView());
        // The background list loads in the background, so the test polls up to 100 times, sleeping
        // 50 ms and idling each time, until at least two items arrive.
        for (int i = 0; i < 100 && backgrounds.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(2, backgrounds.getAdapter().getItemCount());
        backgrounds.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        backgrounds.layout(0, 0, 900, 900);
        // Position 1 is the second listed background.
        backgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(chooser.isShowing());
        assertEquals(View.VISIBLE, large.findViewById(R.id.expand_folder_bg).getVisibility());
        String kept = launcher.getSharedPreferences("folder_expand_pref", 0).getString("folder_bg_" + icon.mInfo.id, "");
        // The stored value must contain -769226, which is 0xFFF44336 read as a signed 32-bit int.
        assertTrue(kept, kept.contains("-769226"));

        first.performClick();
        idle();
        assertNotNull(launcher.getOpenFolder());
    }

    /**
     * Joins the folder's titles in reading order, each followed by a comma, e.g. Mail,Maps,Music,
     */
    private static String titles(Folder folder) {
        StringBuilder sb = new StringBuilder();
        for (View v : folder.getItemsInReadingOrder()) sb.append(((BubbleTextView) v).getText()).append(',');
        return sb.toString();
    }

    /**
     * Carrying Music onto Mail's slot shifts the others along, stores the order and keeps it after
     * a restart; the menu's sort then restores name order and marks the folder as sorted.
     */
    @Test
    public void appsInAFolderAreReorderedByCarryingAndSortedFromTheMenu() throws Exception {
        Launcher launcher = homeWithApps();
        FolderIcon icon = makeFolder(launcher);
        int[] folderCell = cellOf("Folder");
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);
        longPress(launcher, centreOf(workspaceIcons(launcher).get("Music")));
        dragTo(launcher, cellCentre(page, folderCell[2], folderCell[3]));
        icon.performClick();
        idle();
        Folder open = launcher.getOpenFolder();
        assertEquals("Mail,Maps,Music,", titles(open));

        // Music carried onto Mail's place: the others move up one, the new order is stored.
        longPress(launcher, centreOf(open.mFolderPagedView.getChildAt(2)));
        dragTo(launcher, centreOf(open.mFolderPagedView.getChildAt(0)));
        assertEquals("Music,Mail,Maps,", titles(open));
        // Index 2 of cellOf is the stored column, so Music's stored position becomes the first.
        assertEquals(0, cellOf("Music")[2]);
        assertEquals(2, cellOf("Maps")[2]);
        // The home screen started again shows the folder in that order.
        Launcher again = startHome().get();
        ((CellLayout) again.mWorkspace.getChildAt(0)).getChildAt(folderCell[2], folderCell[3]).performClick();
        idle();
        assertEquals("Music,Mail,Maps,", titles(again.getOpenFolder()));

        // The menu's sort puts them in name order and remembers the folder as sorted.
        open.findViewById(R.id.folder_menu).performClick();
        // Item 1 of the folder menu's drop-down list is the one that sorts.
        Folder.getDropDownSpinner(open).getDropDownList().performItemClick(1);
        idle();
        assertEquals("Mail,Maps,Music,", titles(open));
        assertEquals(0, cellOf("Mail")[2]);
        // The sorted set stores folder ids as strings.
        assertTrue(SettingData.getFolderSortSet(launcher).contains(String.valueOf(icon.mInfo.id)));
    }

    @Test
    public void aFolderAndAnAppCarriedToTheRemoveBarAreGoneAlsoAfterARestart() throws Exception {
        Launcher launcher = homeWithApps();
        FolderIcon icon = makeFolder(launcher);
        // The drop point is the middle of the drag layer, 2 px from its top, where the remove bar
        // is checked to be.
        float[] removeBar = {launcher.getDragLayer().getWidth() / 2f, 2};
        for (View item : new View[]{icon, workspaceIcons(launcher).get("Music")}) {
            longPress(launcher, centreOf(item));
            // The check runs after the long press, while the drag is in progress.
            assertTrue(launcher.getDragLayer().isOverRemoveTarget((int) removeBar[0], (int) removeBar[1]));
            dragTo(launcher, removeBar);
            assertNull(item.getParent());
        }
        Launcher again = startHome().get();
        // A Launcher started again must show nothing on page 0, so the removal was stored.
        assertEquals(0, ((CellLayout) again.mWorkspace.getChildAt(0)).getShortcutsAndWidgets().getChildCount());
    }

    /**
     * Depth-first search returning the first RecyclerView at or under the root, or null when there
     * is none.
     */
    private static androidx.recyclerview.widget.RecyclerView findRecycler(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findRecycler(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first view whose tag equals the given tag; tag must not be null,
     * since equals is called on it.
     */
    public static View findByTag(View root, Object tag) {
        if (tag.equals(root.getTag())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByTag(((ViewGroup) root).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }
}
