/*
 * Drives the search activity with three fake apps installed before each test. The helper opens the
 * activity from the intent that startSearch fires, so the page under test is built the way a real
 * launch builds it. The tests then type into the search field and check the result list, the empty
 * notice, the recents row and the intent a tapped result starts. recentApps is static and outlives
 * a test, so the test that fills it clears it before and after.
 */
package com.example.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestApps;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The three labels are picked so that "ma" matches two of them and "CAM" matches only
        // Camera.
        TestApps.install("org.example.maps", "Maps");
        TestApps.install("org.example.mail", "Mail");
        TestApps.install("org.example.camera", "Camera");
    }

    private SearchActivity open() {
        // startSearch only fires an intent on the application. The intent is caught, checked to
        // target SearchActivity and then used to build the activity, so whatever startSearch put
        // into it reaches the page.
        SearchActivity.startSearch(app, true, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    }

    @Test
    public void typedTextListsTheMatchingAppsAndATapStartsOne() {
        SearchActivity page = open();
        assertEquals(View.GONE, page.binding.resultLayout.getVisibility());

        page.binding.searchEdit.setText("ma");
        assertEquals(View.VISIBLE, page.binding.resultLayout.getVisibility());
        // Results come in the order Mail, Maps, and matching ignores case: lower-case "ma" finds
        // both, and "CAM" below finds Camera.
        assertEquals(2, page.adapter.getItemCount());
        assertEquals("Mail", page.adapter.getItem(0).title.toString());
        assertEquals("Maps", page.adapter.getItem(1).title.toString());
        assertEquals(View.GONE, page.binding.resultEmpty.getVisibility());

        page.binding.searchEdit.setText("CAM");
        assertEquals(1, page.adapter.getItemCount());
        // A RecyclerView only creates row views after a measure and layout pass; without one,
        // getChildAt(0) would be null.
        page.binding.resultList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.binding.resultList.layout(0, 0, 1080, 1920);
        page.binding.resultList.getChildAt(0).performClick();
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertNotNull(launched);
        // The tapped Camera row starts that app's component as TestApps installed it.
        assertEquals(new ComponentName("org.example.camera", "org.example.camera.Main"), launched.getComponent());
    }

    @Test
    public void aQueryThatMatchesNothingShowsTheEmptyNoticeAndClearingShowsRecents() {
        // Entries are flattened component names; one entry should give exactly one child in the
        // history row.
        SearchActivity.recentApps.clear();
        SearchActivity.recentApps.add("org.example.mail/org.example.mail.Main");
        SearchActivity page = open();
        assertEquals(1, page.binding.historyContainer.getChildCount());

        page.binding.searchEdit.setText("zzz");
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.binding.resultEmpty.getVisibility());

        page.binding.searchEdit.setText("");
        // Emptying the query hides the result area and brings the history back.
        assertEquals(View.GONE, page.binding.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, page.binding.historyLayout.getVisibility());
        SearchActivity.recentApps.clear();
    }
}
