/*
 * Starts HelpActivity with the two extras the settings pass and checks the page its web view loads
 * and whether its title bar is shown.
 */
package com.model.s.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private HelpActivity start(int titleFlag, int page) {
        // The settings start it with these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class);
        // Only the value 101 shows the title; 0 hides it.
        intent.putExtra("show_or_hide_title", titleFlag);
        // The page number ends up at the end of the loaded address, as 205 and 201 show.
        intent.putExtra("switch_webview_select", page);
        return Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageTheSettingAskedForWithItsTitleOnlyFor101() {
        HelpActivity shown = start(101, 205);
        assertEquals(View.VISIBLE, shown.titleView.getVisibility());
        assertEquals("https://service.example/help/205", shadowOf(shown.webView).getLastLoadedUrl());

        HelpActivity hidden = start(0, 201);
        assertEquals(View.GONE, hidden.titleView.getVisibility());
        assertEquals("https://service.example/help/201", shadowOf(hidden.webView).getLastLoadedUrl());
    }
}
