/*
 * Walks the hidden-apps flow across several activities that are built by hand, with results passed
 * between them. A settings activity acts as the host; each screen it starts for a result is read
 * back from its shadow and built from that same intent by open. The pattern is chosen, then
 * checked on unlock, and the unlock result is handed to the host, which opens the hidden-apps
 * screen. That screen's Edit button opens the app chooser, whose result is fed back so that the
 * hidden list gets stored and shown. The second test covers the chooser's preselection from JSON
 * and its two-app rule for the folder request type.
 */
package com.model.s.launcher.hide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.model.s.launcher.ABCChoseAppsActivity;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.hideapps.App;
import com.model.s.launcher.locker.ChooseLockPattern;
import com.model.s.launcher.locker.UnlockPatternActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import testing.TestApps;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {
    /**
     * The settings activity whose started-for-result intents are read by open and which gets the
     * unlock and chooser results.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // the settings screen, whose hidden-apps row (26) starts these screens
        host = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        // These three packages are the whole app list the chooser offers; the assertions count on
        // Bank coming first and Game at index 2.
        TestApps.install("org.example.bank", "Bank");
        TestApps.install("org.example.chat", "Chat");
        TestApps.install("org.example.game", "Game");
    }

    /** Starts what the host last started for a result, checking its request code. */
    private <T extends Activity> T open(Class<T> type, int requestCode) {
        // Takes the started entry off the host's queue, so each open call sees the next screen in
        // turn.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // Building from the very intent the host started passes along its extras, such as
        // preselected apps or the excluded packages.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Taps the pattern's cells (1..9) in turn, then the continue button. */
    private static void draw(Activity activity, String cells) {
        ViewGroup grid = activity.findViewById(R.id.lock_pattern_grid);
        // Maps a cell digit to a child index, '1' to 0 through '9' to 8; "1236" taps children 0,
        // 1, 2 and 5.
        for (char c : cells.toCharArray()) grid.getChildAt(c - '1').performClick();
        activity.findViewById(R.id.lock_pattern_continue).performClick();
    }

    private static String text(Activity activity) {
        return ((TextView) activity.findViewById(R.id.lock_pattern_header)).getText().toString();
    }

    @Test
    public void patternIsSetThenUnlocksTheHiddenAppsWhichCanBeChosenAndOpened() {
        // a pattern drawn twice alike is kept
        ChooseLockPattern.startChooseLockActivity(host, 1102);
        ChooseLockPattern choose = open(ChooseLockPattern.class, 1102);
        draw(choose, "1236");
        // The same pattern is drawn a second time as confirmation; only after this does the screen
        // finish with RESULT_OK.
        draw(choose, "1236");
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The saved pattern is the string of cell digits as drawn.
        assertEquals("1236", SettingData.getCommonChangeUnlockPattern(host));

        // the hidden-apps row asks for it (request 1101): a wrong one is refused
        UnlockPatternActivity.startUnlockActivity(host, null, null, 1101);
        // Peek leaves the entry in place for open, while the intent is kept to hand the unlock
        // result back to the host later.
        ShadowActivity.IntentForResult asked = shadowOf(host).peekNextStartedActivityForResult();
        UnlockPatternActivity unlock = open(UnlockPatternActivity.class, 1101);
        draw(unlock, "4789");
        // A wrong pattern leaves the screen open and puts the wrong-pattern message in the header.
        assertFalse(unlock.isFinishing());
        assertEquals(host.getString(R.string.lockpattern_need_to_unlock_wrong), text(unlock));
        draw(unlock, "1236");
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());

        // unlocked, the settings screen opens the hidden apps: none yet; Edit opens the picker (33)
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, null);
        HideAppsShowActivity shown = open(HideAppsShowActivity.class, 1001);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.hide_apps_empty).getVisibility());
        shown.findViewById(R.id.hide_apps_edit).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(shown).getNextStartedActivityForResult();
        assertEquals(33, pick.requestCode);
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, pick.intent).setup().get();
        ListView list = chooser.findViewById(R.id.chose_apps_list);
        assertEquals(3, list.getCount());
        assertEquals("Bank", list.getItemAtPosition(0));
        // Positions 0 and 2 are Bank and Game, the two packages the stored hidden list must hold
        // afterwards.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        chooser.findViewById(R.id.chose_apps_done).performClick();
        assertTrue(chooser.isFinishing());
        // Results are handed between separately built activities by hand; this delivers the
        // chooser's answer to the hidden-apps screen so it stores and shows the picks.
        shadowOf(shown).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        ArrayList<App> hidden = SettingData.getHideApps(host);
        assertEquals(2, hidden.size());
        assertEquals("org.example.bank", hidden.get(0).getPackageName());
        assertEquals("org.example.game", hidden.get(1).getPackageName());
        GridView grid = shown.findViewById(R.id.hide_apps_grid);
        assertEquals(2, grid.getCount());
        assertEquals(View.GONE, shown.findViewById(R.id.hide_apps_empty).getVisibility());
        // Tapping grid item 1, Game, launches that package's main activity.
        grid.performItemClick(null, 1, 1);
        Intent launched = shadowOf(shown).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.game", "org.example.game.Main"), launched.getComponent());
    }

    @Test
    public void chooserKeepsThePreviousChoiceAndItsReturnTypeRules() {
        // the JSON it was given preselects those apps; select-all row toggles every app
        ArrayList<App> saved = new ArrayList<>();
        saved.add(new App("Chat", "org.example.chat", null));
        // The saved list is passed as Gson JSON; the chooser marks the apps in it as selected when
        // it opens.
        ABCChoseAppsActivity.startActivityForJsonResult(host, new com.google.gson.Gson().toJson(saved), "Hide", 33);
        ABCChoseAppsActivity chooser = open(ABCChoseAppsActivity.class, 33);
        assertEquals(1, chooser.mSelectApps.size());
        chooser.findViewById(R.id.chose_apps_select_all_row).performClick();
        assertEquals(3, chooser.mSelectApps.size());
        chooser.findViewById(R.id.chose_apps_done).performClick();
        // the settings screen keeps the answer as the hidden list
        shadowOf(host).receiveResult(new Intent(host, ABCChoseAppsActivity.class),
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(3, SettingData.getHideApps(host).size());

        // a folder needs two apps (type 35); packages already hidden are not offered
        ArrayList<ComponentName> none = new ArrayList<>();
        // The semicolon-ended package string names packages to leave out, so Bank is not offered
        // and only two rows remain.
        ABCChoseAppsActivity.startActivityForComponentNameResult(host, none, "org.example.bank;", "Folder", 35);
        ABCChoseAppsActivity folder = open(ABCChoseAppsActivity.class, 35);
        ListView list = folder.findViewById(R.id.chose_apps_list);
        assertEquals(2, list.getCount());
        list.performItemClick(null, 0, 0);
        folder.findViewById(R.id.chose_apps_done).performClick();
        // With one app picked, Done is refused and the screen stays open; a second pick lets it
        // finish.
        assertFalse(folder.isFinishing());
        list.performItemClick(null, 1, 1);
        folder.findViewById(R.id.chose_apps_done).performClick();
        assertTrue(folder.isFinishing());
        // The picks come back as component names under the intent_key_apps extra.
        ArrayList<ComponentName> apps = shadowOf(folder).getResultIntent().getParcelableArrayListExtra("intent_key_apps");
        assertEquals(2, apps.size());
    }
}
