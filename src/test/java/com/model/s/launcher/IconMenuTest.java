/*
 * Robolectric tests of the long-press item menu held in launcher.mQuickAction, reusing
 * HomeScreenTest's start and gesture helpers. pickFromMenu opens the menu by a long press released
 * in place and clicks a row by its text. Each test then follows the started intent into the next
 * screen, builds that screen itself and feeds its result or saved data back to the Launcher before
 * checking the home screen.
 */
package com.model.s.launcher;

import static com.model.s.launcher.HomeScreenTest.centreOf;
import static com.model.s.launcher.HomeScreenTest.dragTo;
import static com.model.s.launcher.HomeScreenTest.installApp;
import static com.model.s.launcher.HomeScreenTest.longPress;
import static com.model.s.launcher.HomeScreenTest.startHome;
import static com.model.s.launcher.HomeScreenTest.workspaceIcons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.model.s.launcher.gesture.AppChooserActivity;
import com.model.s10.launcher.R;
import com.welrovan.editlib.EditInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The menu that a long press on a home-screen item shows (widget.QuickAction). */
@RunWith(RobolectricTestRunner.class)
public class IconMenuTest {
    /** Long-presses the view and lets go where it was pressed; taps the menu row with this label. */
    static void pickFromMenu(Launcher launcher, View item, String label) {
        longPress(launcher, centreOf(item));
        // Letting go where it was pressed is no drag, so the menu stays open; the second test
        // shows that carrying the item away closes it.
        dragTo(launcher, centreOf(item));
        assertTrue(launcher.mQuickAction.isShowing());
        ViewGroup rows = launcher.mQuickAction.getItemsView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row is taken to be a TextView. The first row whose text equals the label is
            // clicked, and if none matches the test fails with an AssertionError.
            if (label.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
                // The idle runs what the click posted, such as starting an activity or showing a
                // dialog, before the caller inspects the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    private static View dockIcon(Launcher launcher, String label) {
        View icon = DockTest.dockIcons(launcher).get(label);
        // A missing dock entry fails with a message naming the label, rather than a later
        // NullPointerException.
        if (icon == null) throw new AssertionError("not on the dock: " + label);
        return icon;
    }

    @Test
    public void aDockIconsSwipeUpGestureIsChosenFromItsMenuStoredAndRunByASwipe() throws Exception {
        for (String label : new String[]{"Dial", "Mail", "Notes", "Photos", "Web"}) installApp("com.example." + label.toLowerCase(), label);
        Launcher launcher = startHome().get();
        pickFromMenu(launcher, dockIcon(launcher, "Mail"), "Swipe actions");

        // The swipe-actions dialog is the latest dialog shown, and it is an appcompat AlertDialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button up = dialog.findViewById(R.id.dockSwipeUpSpinner);
        up.performClick();
        // The up button starts AppChooserActivity for a result with request code 3. Robolectric
        // does not run started activities, so the test builds the chooser itself from that intent.
        ShadowActivity.IntentForResult chooser = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(3, chooser.requestCode);
        assertEquals(AppChooserActivity.class.getName(), chooser.intent.getComponent().getClassName());

        // The chooser, as Android starts it: "Web" tapped, its result goes back to the Launcher.
        AppChooserActivity picker = Robolectric.buildActivity(AppChooserActivity.class, chooser.intent).setup().get();
        ListView list = (ListView) shadowOf(picker).getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            // Each list item's string value is matched against "Web", and a match is clicked with
            // its position as the id.
            if ("Web".equals(String.valueOf(list.getItemAtPosition(i)))) list.performItemClick(null, i, i);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // receiveResult hands the chooser's result intent back to the Launcher as the answer to
        // that request. The button text then shows the picked label.
        shadowOf(launcher).receiveResult(chooser.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Web", up.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After OK, the Launcher no longer holds the dialog's dockGesturesInfo.
        assertNull(launcher.dockGesturesInfo);

        // A swipe up on Mail now starts Web instead of opening the drawer.
        DockTest.swipeUp(launcher, centreOf(dockIcon(launcher, "Mail")));
        assertEquals(new ComponentName("com.example.web", "com.example.web.Main"),
                shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void anAppIconsMenuOpensItsEditScreenAndCarryingTheIconClosesTheMenu() throws Exception {
        for (String label : new String[]{"A1", "A2", "A3", "A4", "Camera"}) installApp("com.example." + label.toLowerCase(), label);
        Launcher launcher = startHome().get();
        View camera = workspaceIcons(launcher).get("Camera");
        pickFromMenu(launcher, camera, "Edit icon and name");
        android.content.Intent edit = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the item's database id, title and bitmap as extras. The default of
        // -1 makes a missing id fail the comparison.
        assertEquals(((ItemInfo) camera.getTag()).id, edit.getLongExtra("icon_id", -1));
        assertEquals("Camera", edit.getStringExtra("icon_title"));
        assertNotNull(edit.getParcelableExtra("icon_bitmap"));

        longPress(launcher, centreOf(camera));
        assertTrue(launcher.mQuickAction.isShowing());
        // Releasing 200 px to the right of the press counts as carrying the icon, which sets
        // mQuickAction to null rather than just hiding it.
        dragTo(launcher, new float[]{centreOf(camera)[0] + 200, centreOf(camera)[1]});
        assertNull(launcher.mQuickAction);
    }

    @Test
    public void anIconRenamedInItsEditScreenShowsTheNewNameAlsoAfterARestart() throws Exception {
        for (String label : new String[]{"C1", "C2", "C3", "C4", "Maps"}) installApp("com.example." + label.toLowerCase(), label);
        org.robolectric.android.controller.ActivityController<Launcher> controller = startHome();
        Launcher launcher = controller.get();
        pickFromMenu(launcher, workspaceIcons(launcher).get("Maps"), "Edit icon and name");
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The new title is typed straight into titleEdit. After OK, idling the main looper lets
        // the Launcher show it on the icon.
        edit.titleEdit.setText("Routes");
        edit.findViewById(R.id.edit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(workspaceIcons(launcher).get("Routes"));
        assertNull(workspaceIcons(launcher).get("Maps"));

        // A fresh Launcher started after destroy must still show Routes, so the new name was
        // stored, not only set on the view.
        controller.pause().stop().destroy();
        assertNotNull(workspaceIcons(startHome().get()).get("Routes"));
    }
}
