package settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.controls.ControlsMoreViewHolder;
import app.controls.ControlsSelectViewHolder;
import apps.AppInfo2;
import helper.AnalyticsHelper;

/** The control-center controls screen (launcher settings row 12) lists, removes and adds controls. */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterControlsSettingTest {

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void listsTheChosenControlsAndARowButtonRemovesOrAddsOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControlCenterControlsSetting.class)
                .putExtra("isDark", false);
        ControlCenterControlsSetting screen = Robolectric.buildActivity(ControlCenterControlsSetting.class, intent).setup().get();
        assertEquals(4, screen.selectAdapter.getItemCount());
        assertEquals("Gallery", String.valueOf(((AppInfo2) screen.selectAdapter.items.get(0)).label));

        layOut(screen.selectList);
        ((ControlsSelectViewHolder) screen.selectList.findViewHolderForAdapterPosition(0)).actionView.performClick();
        assertEquals(3, screen.selectAdapter.getItemCount());
        assertEquals(1, screen.moreAdapter.getItemCount());
        String pkg = screen.getPackageName();
        assertEquals("ComponentInfo{" + pkg + "/controlCenterCalculator};ComponentInfo{" + pkg + "/controlCenterCamera};"
                + "ComponentInfo{" + pkg + "/controlCenterClock};", AnalyticsHelper.getControls(screen));

        layOut(screen.moreList);
        ((ControlsMoreViewHolder) screen.moreList.findViewHolderForAdapterPosition(0)).actionView.performClick();
        assertEquals(4, screen.selectAdapter.getItemCount());
        assertEquals("Gallery", String.valueOf(((AppInfo2) screen.selectAdapter.items.get(3)).label));
    }

    @Test
    public void theLauncherSettingsRowsOpenTheControlCenterAndSidebarScreens() {
        com.model.s.launcher.LauncherSetting setting =
                Robolectric.buildActivity(com.model.s.launcher.LauncherSetting.class).setup().get();
        String[][] rows = {{"pref_control_center_button", ControlCenterButtonSetting.class.getName()},
                {"pref_control_center_controls", ControlCenterControlsSetting.class.getName()},
                {"pref_sidebar_edit", com.model.s.slidingmenu.custom.SidebarEditActivity.class.getName()}};
        for (String[] row : rows) {
            android.preference.Preference pref = setting.findPreference(row[0]);
            pref.getOnPreferenceClickListener().onPreferenceClick(pref);
            Intent started = org.robolectric.Shadows.shadowOf(setting).getNextStartedActivity();
            assertEquals(row[1], started.getComponent().getClassName());
        }
    }
}
