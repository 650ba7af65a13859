package com.example.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Application app;

    private void addApp(String pkg, String label) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        activity.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"), filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        addApp("org.example.maps", "Maps");
        addApp("org.example.mail", "Mail");
        addApp("org.example.camera", "Camera");
    }

    private SearchActivity open() {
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
        assertEquals(2, page.adapter.getItemCount());
        assertEquals("Mail", page.adapter.getItem(0).title.toString());
        assertEquals("Maps", page.adapter.getItem(1).title.toString());
        assertEquals(View.GONE, page.binding.resultEmpty.getVisibility());

        page.binding.searchEdit.setText("CAM");
        assertEquals(1, page.adapter.getItemCount());
        page.binding.resultList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.binding.resultList.layout(0, 0, 1080, 1920);
        page.binding.resultList.getChildAt(0).performClick();
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertNotNull(launched);
        assertEquals(new ComponentName("org.example.camera", "org.example.camera.Main"), launched.getComponent());
    }

    @Test
    public void aQueryThatMatchesNothingShowsTheEmptyNoticeAndClearingShowsRecents() {
        SearchActivity.recentApps.clear();
        SearchActivity.recentApps.add("org.example.mail/org.example.mail.Main");
        SearchActivity page = open();
        assertEquals(1, page.binding.historyContainer.getChildCount());

        page.binding.searchEdit.setText("zzz");
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.binding.resultEmpty.getVisibility());

        page.binding.searchEdit.setText("");
        assertEquals(View.GONE, page.binding.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, page.binding.historyLayout.getVisibility());
        SearchActivity.recentApps.clear();
    }
}
