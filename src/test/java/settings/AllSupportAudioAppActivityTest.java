/*
 * Checks, on Robolectric's simulated device, that the audio app picker lists only apps with an
 * activity that views audio files. It also checks that tapping a row stores that app's package in
 * the default shared preferences under Analytics.PREF_MUSIC_PACKAGE, broadcasts the control center
 * reopen action and finishes. The helper registers fake apps with the shadow package manager
 * before the activity is built and set up, so the apps exist when its list is read.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.ralrorel.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

/** The control center's music buttons, with no player chosen yet, open this picker. */
@RunWith(RobolectricTestRunner.class)
public class AllSupportAudioAppActivityTest {

    private static void installPlayer(String pkg, String label, boolean playsAudio) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager spm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        android.content.pm.ActivityInfo ai = spm.addActivityIfNotPresent(main);
        ai.applicationInfo.nonLocalizedLabel = label;
        ai.nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(main, launcher);
        if (playsAudio) {
            IntentFilter audio = new IntentFilter(Intent.ACTION_VIEW);
            audio.addCategory(Intent.CATEGORY_DEFAULT);
            audio.addDataScheme("file");
            audio.addDataType("audio/*");
            spm.addIntentFilterForActivity(main, audio);
        }
    }

    @Test
    public void listsTheAudioPlayersAndAChoiceIsStoredAndReopensTheControlCenter() throws Exception {
        installPlayer("com.example.player", "Player", true);
        installPlayer("com.example.notes", "Notes", false);
        Application app = RuntimeEnvironment.getApplication();
        // isOpenByCenter is true, the control center case, and the test checks for the reopen
        // broadcast after the choice.
        Intent intent = new Intent(app, AllSupportAudioAppActivity.class).putExtra("isOpenByCenter", true);
        AllSupportAudioAppActivity activity =
                Robolectric.buildActivity(AllSupportAudioAppActivity.class, intent).setup().get();

        // One app has the audio filter and one does not, so a count of 1 shows that the Notes app
        // was left out.
        assertEquals(1, activity.listView.getAdapter().getCount());
        // Measuring and laying out makes the list create its child rows; without this,
        // getChildAt(0) would return null.
        activity.listView.measure(0, 0);
        activity.listView.layout(0, 0, 1000, 1000);
        TextView label = activity.listView.getChildAt(0).findViewById(com.model.s10.launcher.R.id.appLabelTv);
        assertEquals("Player", label.getText().toString());

        // Clicks row 0 with id 0, which reaches the item click listener the way a user tap would.
        activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0);

        assertEquals("com.example.player", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(Analytics.PREF_MUSIC_PACKAGE, null));
        // Only the last broadcast is checked: it must be the app's package name followed by
        // ".service_open_control_center".
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(app.getPackageName() + ".service_open_control_center", sent.get(sent.size() - 1).getAction());
        assertTrue(activity.isFinishing());
    }
}
