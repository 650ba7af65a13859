/*
 * Exercises two settings screens under Robolectric. The controls test starts from four chosen
 * controls and removes the first, Gallery, with its row button. It then checks that
 * AnalyticsHelper.getControls stores the remaining three and adds Gallery back from the second
 * list, where it lands at the end. The button test creates a ControlCenterService, moves the
 * length bar to 50, and checks both the stored progress and the height of the service's edge
 * button.
 */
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

/**
 * The control-center controls screen (launcher settings row 12) lists, removes and adds controls; the
 * button screen (row 11) sizes the running control center's edge button.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterControlsSettingTest {

    /**
     * Gives the list a fixed 1000-pixel width and up to 4000 pixels of height so the RecyclerView
     * binds its view holders; findViewHolderForAdapterPosition returns null for positions that
     * were not laid out.
     */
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
        // The screen starts with four chosen controls, with Gallery first.
        assertEquals(4, screen.selectAdapter.getItemCount());
        assertEquals("Gallery", String.valueOf(((AppInfo2) screen.selectAdapter.items.get(0)).label));

        layOut(screen.selectList);
        ((ControlsSelectViewHolder) screen.selectList.findViewHolderForAdapterPosition(0)).actionView.performClick();
        // Removing moves the control across: the chosen list goes from 4 to 3, and the second list
        // gains it as its only item.
        assertEquals(3, screen.selectAdapter.getItemCount());
        assertEquals(1, screen.moreAdapter.getItemCount());
        String pkg = screen.getPackageName();
        // Each stored control is a ComponentName in its toString form followed by a semicolon, in
        // list order.
        assertEquals("ComponentInfo{" + pkg + "/controlCenterCalculator};ComponentInfo{" + pkg + "/controlCenterCamera};"
                + "ComponentInfo{" + pkg + "/controlCenterClock};", AnalyticsHelper.getControls(screen));

        layOut(screen.moreList);
        ((ControlsMoreViewHolder) screen.moreList.findViewHolderForAdapterPosition(0)).actionView.performClick();
        assertEquals(4, screen.selectAdapter.getItemCount());
        // The re-added control goes to index 3, the end of the chosen list, not back to its old
        // position 0.
        assertEquals("Gallery", String.valueOf(((AppInfo2) screen.selectAdapter.items.get(3)).label));
    }
    @Test
    public void theButtonScreensLengthBarStoresTheLengthAndResizesTheEdgeButton() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Clearing the preference file first keeps a length stored by another test from changing
        // the starting height.
        app.getSharedPreferences("pref_control_center_prefernce", 0).edit().clear().commit();
        // The service is created before the screen so that the bar change has a running edge
        // button to resize.
        services.ControlCenterService service = Robolectric.buildService(services.ControlCenterService.class).create().get();
        ControlCenterButtonSetting screen = Robolectric.buildActivity(ControlCenterButtonSetting.class,
                new Intent(app, ControlCenterButtonSetting.class).putExtra("isDark", false)).setup().get();
        // With no stored length the button is 100 dp tall, and progress 50 gives 150 dp; at
        // density 3 that is 300 pixels, then 300 * 3 / 2 = 450.
        int hundredDp = Math.round(100 * app.getResources().getDisplayMetrics().density);
        assertEquals(hundredDp, service.buttonView.getLayoutParams().height);

        screen.lengthBar.setProgress(50);
        assertEquals(50, app.getSharedPreferences("pref_control_center_prefernce", 0)
                .getInt("pref_control_center_button_length_progress", -1));
        assertEquals(hundredDp * 3 / 2, service.buttonView.getLayoutParams().height);
        // onDestroy is called by hand because the service was only created, not driven through the
        // end of its lifecycle.
        service.onDestroy();
    }
}
