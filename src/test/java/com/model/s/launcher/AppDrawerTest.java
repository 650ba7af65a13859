/*
 * Robolectric tests of the launcher's app drawer. Before each test two apps are installed, the
 * home activity is built from a MAIN/HOME intent and made visible, and the model's loader is
 * drained. The drawer is opened by a dock swipe or by showAllApps, and its titles are read after a
 * forced 1080 by 1920 layout. The tests launch an app, hide and unhide apps through the settings
 * screen and its chooser, add an app later by package broadcast, and check name order and the
 * letter ruler. shownTitles is static so that other tests can read the drawer the same way.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import testing.TestApps;

/** The app drawer that a swipe up on the dock opens. */
@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {
    private org.robolectric.android.controller.ActivityController<Launcher> home;
    private Launcher launcher;

    /**
     * Posts a latch to the model's worker thread and waits for it, then idles the main looper so
     * that results posted back are applied. The second round drains work that either side queued
     * during the first.
     */
    private void loaderDone() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            LauncherModel.sWorker.post(latch::countDown);
            // Fails the test if the worker does not reach the latch within 10 seconds.
            assertTrue(latch.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void startHome() throws InterruptedException {
        TestApps.install("org.example.maps", "Maps");
        TestApps.install("org.example.mail", "Mail");
        home = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().visible();
        launcher = home.get();
        loaderDone();
    }

    private ArrayList<String> shownTitles() {
        return shownTitles(launcher);
    }

    /** The titles that the open drawer shows, in order of title. */
    static ArrayList<String> shownTitles(Launcher launcher) {
        // The forced layout makes the drawer build children for the rows that fit, and only those
        // titles are read.
        AppsCustomizePagedView drawer = launcher.mAppsCustomizeContent;
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 1920);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            titles.add(((BubbleTextView) drawer.getChildAt(i)).getText().toString());
        }
        // Sorting makes the list independent of the children's order, so it checks which titles
        // show, not where they are.
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void swipingUpOnTheDockOpensTheDrawerAndAnIconStartsItsApp() {
        Launcher.ALL_APPS_PULL_UP = false;
        DockTest.swipeUp(launcher, HomeScreenTest.centreOf(DockTest.dockIcons(launcher).get("Mail")));

        // While open, the drawer hangs on the drag layer; after back it has no parent.
        assertSame(launcher.getDragLayer(), launcher.mAppsCustomizeContent.getParent());
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), shownTitles());
        // its own background (the drawer colour setting) hides the page below it
        assertEquals(com.model.s.launcher.setting.data.SettingData.getDrawerBgColor(launcher),
                ((android.graphics.drawable.ColorDrawable) launcher.mAppsCustomizeContent.getBackground()).getColor());

        // maps keeps the last child whose text is Maps.
        View maps = null;
        for (int i = 0; i < launcher.mAppsCustomizeContent.getChildCount(); i++) {
            BubbleTextView icon = (BubbleTextView) launcher.mAppsCustomizeContent.getChildAt(i);
            if ("Maps".contentEquals(icon.getText())) maps = icon;
        }
        maps.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("org.example.maps.Main", started.getComponent().getClassName());

        launcher.onBackPressed();
        assertNull(launcher.mAppsCustomizeContent.getParent());
    }

    /** The settings' hidden-apps row picks the apps in the chooser (33), whose answer the settings keep. */
    private void hideInSettings(int... positions) {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        android.preference.Preference row = setting.findPreference("pref_hide_apps");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, pick.intent).setup().get();
        android.widget.ListView list = chooser.findViewById(com.model.s10.launcher.R.id.chose_apps_list);
        // The view passed is null, and the position doubles as the item id.
        for (int position : positions) list.performItemClick(null, position, position);
        chooser.findViewById(com.model.s10.launcher.R.id.chose_apps_done).performClick();
        shadowOf(setting).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void hiddenAppsLeaveTheDrawerAndComeBackWhenUnhidden() {
        // Position 1 in the chooser is Maps, so only Mail stays in the drawer.
        hideInSettings(1); // Mail, Maps
        launcher.showAllApps(false, true);
        assertEquals(java.util.Arrays.asList("Mail"), shownTitles());
        launcher.hideAllApps();
        // Clicking the same position again unchecks Maps.
        hideInSettings(1); // the chooser shows Maps checked: unchecked, it is no longer hidden
        launcher.showAllApps(false, true);
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), shownTitles());
    }

    @Test
    public void anAppInstalledLaterShowsWhenTheDrawerOpensAgain() throws InterruptedException {
        launcher.showAllApps(false, true);
        assertEquals(2, shownTitles().size());
        launcher.hideAllApps();

        TestApps.install("org.example.camera", "Camera");
        // A package: Uri names the added package; the idle delivers the broadcast, and loaderDone
        // waits for the reload it causes.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED)
                .setData(android.net.Uri.parse("package:org.example.camera")));
        shadowOf(Looper.getMainLooper()).idle();
        loaderDone();

        launcher.showAllApps(false, true);
        assertEquals(java.util.Arrays.asList("Camera", "Mail", "Maps"), shownTitles());
        assertNotNull(launcher.mAppsCustomizeContent.getParent());
    }

    @Test
    public void theDrawerListsTheAppsInNameOrderAndARulerLetterLandsOnThatLettersApps() throws InterruptedException {
        // Each package name sorts in the reverse of its title's place (org.example.z1 is "Aruler one").
        for (char c = 'A'; c <= 'Z'; c++) {
            // For c = 'A', 'Z' - 'A' + 'a' gives 'z', so package org.example.z1 is titled "Aruler
            // one"; for 'Z' it gives 'a'. 26 letters times 2 is 52 apps.
            String pkg = "org.example." + (char) ('Z' - c + 'a');
            TestApps.install(pkg + "1", c + "ruler one");
            TestApps.install(pkg + "2", c + "ruler two");
        }
        // Restarting the home activity loads the 52 new apps; startHome installs Maps and Mail
        // again before the new launcher loads.
        home.pause().stop().destroy();
        startHome();
        TestApps.install("org.example.bank", "Bank");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED).setData(android.net.Uri.parse("package:org.example.bank")));
        shadowOf(Looper.getMainLooper()).idle();
        loaderDone();

        launcher.showAllApps(false, true);
        AppsCustomizePagedView drawer = launcher.mAppsCustomizeContent;
        ArrayList<String> titles = new ArrayList<>();
        // Reading the adapter covers every item, not only the rows laid out.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            titles.add(((AppInfo) drawer.getAdapter().getItem(i)).title.toString());
        }
        ArrayList<String> sorted = new ArrayList<>(titles);
        Collections.sort(sorted);
        // 52 ruler apps plus Maps, Mail and Bank make 55.
        assertEquals(55, titles.size());
        assertEquals(sorted, titles);

        // The ruler change comes before the 400-pixel layout, and the check after it expects the
        // first M title to land in the first visible row.
        drawer.onRulerChange("M");
        // a drawer lower than its rows, so that the ruler has to scroll it
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 400);
        int first = titles.indexOf("Mail");
        assertEquals(java.util.Arrays.asList("Mail", "Maps", "Mruler one", "Mruler two"), titles.subList(first, first + 4));
        // Mail, the first M title, must sit between the first visible position and one row's worth
        // of columns after it.
        assertTrue(drawer.getFirstVisiblePosition() <= first && first < drawer.getFirstVisiblePosition() + drawer.getNumColumns());
    }
}
