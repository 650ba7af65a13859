/*
 * Tests the side bar editor: the card list is read from the "sidebar_list_cfg" preference, a
 * ";"-joined string of card names, into the selected list, and the cards not chosen go into the
 * more list. Removing a card and pressing Done writes the new string back, raises
 * SidebarLayoutCustom.sNeedsRebuild and finishes the activity.
 */
package com.model.s.slidingmenu.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.slidingmenu.lib.SidebarLayoutCustom;
import com.model.s10.launcher.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SidebarEditActivityTest {
    @Test
    public void editorListsTheStoredCardsAndStoresTheNewOrder() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sidebar_pref_name", Context.MODE_PRIVATE).edit()
                .putString("sidebar_list_cfg", "weather;news;").commit();
        ActivityController<SidebarEditActivity> c = Robolectric.buildActivity(SidebarEditActivity.class,
                new Intent(app, SidebarEditActivity.class).putExtra("isDark", false)).setup();
        SidebarEditActivity a = c.get();
        // The stored order is kept, and the three cards not stored are offered as more.
        assertEquals(Arrays.asList("weather", "news"), a.selectedItems);
        assertEquals(Arrays.asList("recent", "calendar", "clock"), a.moreItems);
        RecyclerView selected = a.findViewById(R.id.sidebar_selected_list);
        // Zero specs are UNSPECIFIED, so the list measures freely before its layout binds the
        // rows.
        selected.measure(0, 0);
        selected.layout(0, 0, 1000, 2000);
        assertEquals(a.getString(R.string.weather_widget),
                ((TextView) selected.getChildAt(0).findViewById(R.id.controls_title)).getText().toString());

        // remove "weather", add "clock", then done
        selected.getChildAt(0).findViewById(R.id.controls_operation).performClick();
        RecyclerView more = a.findViewById(R.id.sidebar_more_list);
        more.measure(0, 0);
        more.layout(0, 0, 1000, 2000);
        // The operation button on the selected row removes "weather", leaving only "news".
        assertEquals(Arrays.asList("news"), a.selectedItems);
        // Done writes each card followed by ";".
        a.findViewById(R.id.sidebar_edit_done).performClick();
        assertEquals("news;", app.getSharedPreferences("sidebar_pref_name", Context.MODE_PRIVATE)
                .getString("sidebar_list_cfg", null));
        // A static flag that tells the side bar its cards must be built again.
        assertTrue(SidebarLayoutCustom.sNeedsRebuild);
        assertTrue(a.isFinishing());
    }
}
