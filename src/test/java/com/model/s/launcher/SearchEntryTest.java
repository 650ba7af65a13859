/*
 * Drives the search entry points of the home activity under Robolectric and checks what each one
 * opens or changes. The entry points are a T9 shortcut placed on a page, the drawer's letter
 * ruler, the search page, and the built-in search bar widget. Where the search page is needed, a
 * test builds SearchActivity itself from the intent that the launcher records as started. Several
 * tests end by calling HomeScreenTest.waitForLoader. The touch, firstShownTitle and popupRow
 * helpers serve the ruler and popup steps.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.search.SearchActivity;
import com.model.s.launcher.util.UIUtil;
import com.model.s.launcher.widget.RulerView;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TestApps;

/**
 * The drawer and search entries as the home screen offers them: the T9 tool placed on a page, the
 * drawer's index ruler and the search page's app actions.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchEntryTest {

    /**
     * The shortcut is built by hand from the launcher's own package and the t9_search name, then
     * clicked with the launcher as its click listener. The keypad grid must appear inside this
     * activity with no activity started, and back must take the grid away again.
     */
    @Test
    public void theT9ToolOnAPageOpensTheKeypadSearch() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        ShortcutInfo tool = new ShortcutInfo();
        tool.title = launcher.getString(R.string.t9_search);
        tool.intent = UIUtil.getIntentURI(launcher.getPackageName(), "t9_search");
        // A plain View carrying the ShortcutInfo as its tag is enough for the launcher's click
        // path to act on.
        View icon = new View(launcher);
        icon.setTag(tool);
        icon.setOnClickListener(launcher);
        icon.performClick();
        assertNotNull(launcher.findViewById(R.id.tnine_gridview));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        launcher.onBackPressed();
        assertNull(launcher.findViewById(R.id.tnine_gridview));
    }

    /**
     * Sends one event of the given action at height y, two pixels in from the view's right edge.
     * It then recycles the event and idles the main looper, so anything the ruler posted runs
     * before the caller looks at the drawer.
     */
    private static void touch(View view, int action, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                view.getWidth() - 2, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the title of the app at the drawer's first visible position. The cast assumes that
     * item is an AppInfo.
     */
    private static String firstShownTitle(AppsCustomizePagedView drawer) {
        return ((AppInfo) drawer.getItemAtPosition(drawer.getFirstVisiblePosition())).title.toString();
    }

    @Test
    public void theDrawerRulerScrollsToTheTouchedLetter() throws Exception {
        // Installs two apps per letter, 52 in all. The Z apps then sit beyond the first visible
        // position, and reaching them needs a scroll.
        for (char c = 'A'; c <= 'Z'; c++) {
            TestApps.install("org.example.r" + c + "1", c + "app one");
            TestApps.install("org.example.r" + c + "2", c + "app two");
        }
        Launcher launcher = HomeScreenTest.startHome().get();
        launcher.showAllApps(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        AppsCustomizePagedView drawer = launcher.mAppsCustomizeContent;
        RulerView ruler = launcher.mDrawerRuler;
        assertTrue(ruler.isShown());
        assertEquals(0, drawer.getFirstVisiblePosition());

        // down in the middle, then slide to the bottom row: Z
        touch(ruler, MotionEvent.ACTION_DOWN, ruler.getHeight() / 2f);
        touch(ruler, MotionEvent.ACTION_MOVE, ruler.getHeight() - 1);
        touch(ruler, MotionEvent.ACTION_UP, ruler.getHeight() - 1);
        // The drawer has moved off position 0, and at least one visible row starts with Z.
        assertTrue(drawer.getFirstVisiblePosition() > 0);
        boolean zShown = false;
        for (int i = drawer.getFirstVisiblePosition(); i <= drawer.getLastVisiblePosition(); i++) {
            zShown |= ((AppInfo) drawer.getItemAtPosition(i)).title.toString().startsWith("Z");
        }
        assertTrue(zShown);
        // Any title starting with A sorts before "B", so this fails if the first visible app is
        // still an A app, such as "Aapp one".
        assertTrue(firstShownTitle(drawer).compareTo("B") > 0);

        // the top row (@) goes back to the first app
        touch(ruler, MotionEvent.ACTION_DOWN, 1);
        touch(ruler, MotionEvent.ACTION_UP, 1);
        // A touch at y = 1, the top row, brings the first visible position back to 0.
        assertEquals(0, drawer.getFirstVisiblePosition());

        // Back closes the drawer, and the ruler is detached from its parent.
        launcher.onBackPressed();
        assertNull(ruler.getParent());
    }

    /** The row of the latest popup whose action id is id (QuickActionPopup tags each row with it). */
    private static View popupRow(int id) {
        // Takes the latest popup from the application's shadow, not from the page's. It fails if
        // that popup is not showing or has no row carrying the tag. findViewWithTag matches the
        // boxed Integer id with equals.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View row = popup.getContentView().findViewWithTag(id);
        assertNotNull(row);
        return row;
    }

    @Test
    public void aLongPressOnASearchResultOffersItsAppActions() throws Exception {
        TestApps.install("org.example.maps", "Maps");
        TestApps.install("org.example.mail", "Mail");
        Launcher launcher = HomeScreenTest.startHome().get();
        // Robolectric records the intent instead of starting the page. The page is built from that
        // intent and made visible, so its views are attached before the test reads them.
        launcher.startSearch(null, false, null, true);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        SearchActivity page = org.robolectric.Robolectric.buildActivity(SearchActivity.class, started).setup().visible().get();
        android.widget.EditText field = page.findViewById(R.id.search_edit);
        androidx.recyclerview.widget.RecyclerView results = page.findViewById(R.id.search_result_list);

        // no hot-word or top-site file: both rows stay hidden
        assertEquals(View.GONE, page.findViewById(R.id.search_hot_word_container).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.search_top_sites_container).getVisibility());

        // A query that matches no app leaves the adapter empty and shows the empty-result view.
        field.setText("xyz");
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_result_empty).getVisibility());

        // Of the two installed apps, only Maps matches. The idle runs pending main-thread work
        // before the first row is taken from the list.
        field.setText("maps");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.getAdapter().getItemCount());
        View result = results.getChildAt(0);

        // app info
        assertTrue(result.performLongClick());
        // Every long press opens a new popup, so popupRow reads the latest one each time. The page
        // starts each intent, so each is read back from the page's shadow.
        popupRow(101).performClick();
        Intent info = shadowOf(page).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:org.example.maps", info.getDataString());
        // uninstall
        result.performLongClick();
        popupRow(102).performClick();
        Intent delete = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:org.example.maps", delete.getDataString());
        // send to desktop: the launcher is asked to place the app
        result.performLongClick();
        popupRow(100).performClick();
        // The broadcast is sent from the page and read from the application's shadow. The last
        // intent in the list is the one from this click.
        java.util.List<Intent> sent = shadowOf(page.getApplication()).getBroadcastIntents();
        Intent toDesktop = sent.get(sent.size() - 1);
        assertEquals(page.getPackageName() + ".ACTION_SEND_TO_DESKTOP", toDesktop.getAction());
        assertEquals("ComponentInfo{org.example.maps/org.example.maps.Main}", toDesktop.getStringExtra("componentName"));
        // the launcher receives it and puts the app on a free cell of the current page
        shadowOf(Looper.getMainLooper()).idle();
        View placed = HomeScreenTest.workspaceIcons(launcher).get("Maps");
        assertNotNull(placed);
        // The view two levels above the icon is taken as its page. Its index in the workspace must
        // equal the page that was current when the app was placed.
        int pageIndex = launcher.mWorkspace.indexOfChild((View) placed.getParent().getParent());
        assertEquals(launcher.mWorkspace.getCurrentPage(), pageIndex);

        // locate, while another page shows: the search page closes and the launcher turns to the app's page
        launcher.mWorkspace.insertNewWorkspaceScreen(99);
        launcher.mWorkspace.snapToPage(1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, launcher.mWorkspace.getCurrentPage());
        result.performLongClick();
        popupRow(103).performClick();
        // The page closes at once. The workspace is checked for its turn back to pageIndex only
        // after another second of looper time.
        assertTrue(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(pageIndex, launcher.mWorkspace.getCurrentPage());
        HomeScreenTest.waitForLoader();
    }

    @Test
    public void theSearchPageShowsTheHotWordsAndTopSitesOfItsFilesAndATappedSiteOpens() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        // Both files go into the launcher's files directory before the search page is built. Two
        // lines give two hot words, and one line gives one site, as the counts below check.
        java.nio.file.Files.write(new java.io.File(launcher.getFilesDir(), "HotWord.txt").toPath(), "weather\nnews\n".getBytes());
        java.nio.file.Files.write(new java.io.File(launcher.getFilesDir(), "TopSites.txt").toPath(), "https://example.org/\n".getBytes());
        launcher.startSearch(null, false, null, true);
        SearchActivity page = org.robolectric.Robolectric.buildActivity(SearchActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().visible().get();

        android.widget.LinearLayout words = page.findViewById(R.id.search_hot_word_container);
        assertEquals(View.VISIBLE, words.getVisibility());
        assertEquals(2, words.getChildCount());
        // Tapping the second word, at index 1, puts "news" into the search field.
        words.getChildAt(1).performClick();
        assertEquals("news", ((android.widget.EditText) page.findViewById(R.id.search_edit)).getText().toString());

        androidx.recyclerview.widget.RecyclerView sites = page.findViewById(R.id.search_top_sites_container);
        assertEquals(View.VISIBLE, sites.getVisibility());
        // The RecyclerView gets a measure and layout pass by hand, 1080 wide, because it only
        // creates child rows during layout. getChildAt(0) needs that row.
        sites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sites.layout(0, 0, 1080, sites.getMeasuredHeight());
        sites.getChildAt(0).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/", opened.getDataString());
        HomeScreenTest.waitForLoader();
    }

    @Test
    public void theSearchBarWidgetFollowsItsStyleAndOpensSearchAndVoiceSearch() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        // Removing both style keys gives the defaults asserted next: the search bar is shown and
        // the no-background layout is gone.
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(launcher);
        prefs.edit().remove("pref_search_bar_background").remove("pref_search_bar_logo").commit();
        // the built-in widget host makes the search bar (id 8081) for a page
        app.search.SearchWidgetView bar = (app.search.SearchWidgetView)
                new LauncherKKWidgetHost().createView(launcher, 8081, null, 1L);
        ((android.view.ViewGroup) launcher.findViewById(R.id.drag_layer)).addView(bar);
        assertEquals(View.VISIBLE, bar.searchWidget.getVisibility());
        assertEquals(View.GONE, bar.noBgContent.getVisibility());

        // the style chosen in the settings redraws it: no background with logo 3, then the plain bar with logo 4
        prefs.edit().putInt("pref_search_bar_logo", 3).putInt("pref_search_bar_background", 5).commit();
        assertEquals(View.GONE, bar.searchWidget.getVisibility());
        assertEquals(View.VISIBLE, bar.noBgContent.getVisibility());
        assertNotNull(bar.noBgLogo.getBackground());
        prefs.edit().putInt("pref_search_bar_logo", 4).putInt("pref_search_bar_background", 0).commit();
        assertEquals(View.VISIBLE, bar.searchWidget.getVisibility());
        assertNotNull(bar.searchButtonLogo.getDrawable());

        // a tap opens the search page once its ripple has run; the microphone asks for a voice search
        bar.findViewById(R.id.search_widget_button_container).performClick();
        // One second of looper time lets the delayed start happen. The voice button below starts
        // its intent without any idle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(SearchActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        bar.voiceButtonContainer.performClick();
        assertEquals("android.speech.action.WEB_SEARCH", shadowOf(launcher).getNextStartedActivity().getAction());
        // Puts both keys back to their defaults after the test.
        prefs.edit().remove("pref_search_bar_background").remove("pref_search_bar_logo").commit();
    }

    @Test
    public void theSearchPagesClearButtonEmptiesTheQuery() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        launcher.startSearch(null, false, null, true);
        SearchActivity page = org.robolectric.Robolectric.buildActivity(SearchActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
        android.widget.EditText field = page.findViewById(R.id.search_edit);
        // Any text shows the result layout, even with no match. Clearing the field hides that
        // layout and brings back the history layout.
        field.setText("xyz");
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_result_layout).getVisibility());
        page.findViewById(R.id.search_clear).performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.search_result_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_history_layout).getVisibility());
        HomeScreenTest.waitForLoader();
    }
}
