/*
 * Opens the theme store at its entry point, KKStoreTabHostActivity.openStoreTab, turns the started
 * intent into a real activity, and follows each tab from list to detail to download or apply, with
 * data served by StubServerRule. Robolectric's main looper is paused while fetches and downloads
 * run on real threads. So idle alternates looper time with real sleeps, and the tests poll a state
 * or a static config getter in bounded loops before they assert. The shared helpers open the store
 * on a given tab (opened, page, themeTab), lay lists out on a fixed screen so their rows exist
 * (layOut, item), and find a theme by name (listed).
 */
package com.welrovan.theme.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.LiveWallpaperTabFragment;
import app.feed.ThemeTabFragment;
import app.feed.ThemeTabFragment2;
import app.feed.WallpaperTabFragment;
import app.ralrorel.Analytics;
import app.widget2.ErrorLogger;
import app.task.PrefsCache;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.config.WpaperConfigService;
import java.io.File;
import theme.data.WallpaperItem3;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.config.ThemeConfigService;
import androidx.viewpager2.widget.ViewPager2;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServerRule;

/** The theme store, opened where the launcher opens it, with its data from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    /**
     * One server for the whole class, started before the first test.
     */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    /**
     * openStoreTab only starts an activity on the application. The started intent is taken from
     * the application's shadow and checked to target the store host before callers build the host
     * from it.
     */
    private static Intent opened(String tab, int child, boolean dialog) {
        Application app = RuntimeEnvironment.getApplication();
        KKStoreTabHostActivity.openStoreTab(app, tab, child, dialog);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Advances the main looper in 25 ms steps and sleeps the same time in real time, so work
     * finished on other threads can post back between steps. ms rounds up to a multiple of 25; for
     * example, 30 gives two steps.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long i = 0; i < ms; i += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    @Test
    public void storeOpensOnTheAskedTabAndTheTabBarSwitchesPages() throws Exception {
        // The tab names, radio ids and pager positions share an index: opening tabs[t] must check
        // ids[t] and show page t.
        String[] tabs = {"THEME", "WALLPAPER", "LIVE_WALLPAPER", "MINE"};
        int[] ids = {R.id.theme_tab, R.id.wallpaper_tab, R.id.live_wallpaper_tab, R.id.mine_tab};
        for (int t = 0; t < 4; t++) {
            KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, opened(tabs[t], 0, false)).setup().get();
            idle(300);
            RadioGroup group = store.findViewById(R.id.radio_group);
            assertEquals(ids[t], group.getCheckedRadioButtonId());
            ViewPager2 pager = store.findViewById(R.id.view_pager);
            assertEquals(t, pager.getCurrentItem());
            // FragmentStateAdapter tags each page "f" plus its item id. The lookup relies on ids
            // matching positions.
            Fragment page = store.getSupportFragmentManager().findFragmentByTag("f" + t);
            assertNotNull(tabs[t], page);
            // A non-null view shows the page got through onCreateView, not only that it was added.
            assertNotNull(tabs[t], page.getView());
        }
    }

    /** The theme tab, once the store has fetched the theme list (its first open does). */
    private static ThemeTabFragment2 themeTab(KKStoreTabHostActivity[] host) throws Exception {
        // Fetches the theme list first and waits up to 200 × 25 ms for it, so the theme tab is
        // built with data rather than empty.
        ThemeConfigService.initConfig(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 200 && ThemeConfigService.getThemesJson() == null; i++) {
            Thread.sleep(25);
        }
        // The host comes back through the one-element array because the method's return value is
        // the fragment.
        host[0] = Robolectric.buildActivity(KKStoreTabHostActivity.class, opened("THEME", 0, false)).setup().get();
        idle(200);
        return (ThemeTabFragment2) host[0].getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** Lays the list out on a 1080 x 1920 screen, so its rows exist. */
    private static void layOut(View list) {
        // Robolectric doesn't lay out views by itself. An exact 1080 x 1920 measure and layout
        // makes a RecyclerView create and bind the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Only the laid-out children are searched, so a theme beyond the first screen of rows is
     * reported as not listed.
     */
    private static View item(RecyclerView list, String name) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.theme_name);
            // getText returns a CharSequence, so the name is compared with contentEquals rather
            // than equals.
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Checks that the started intent targets the download screen before building that screen from
     * it.
     */
    private static ThemeDownloadActivity download(Intent intent) {
        assertEquals(ThemeDownloadActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
    }

    @Test
    public void aLatestThemeOpensItsDownloadScreenWhichDownloadsAndAppliesItButAPrimeThemeStaysLocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.model.s.launcher.Launcher.class).setup(); // the home app hears the apply
        // With prime_user false this user has no prime access, so a prime theme stays locked.
        app.getSharedPreferences("store_pref_file", 0).edit().putBoolean("prime_user", false).commit();
        // the one-time prime offer on a theme's first tap was seen before
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(com.model.s.launcher.LauncherApplication.PREF_PRIME_RATE_DIALOG_SHOWN, true).commit();
        KKStoreTabHostActivity[] store = new KKStoreTabHostActivity[1];
        RecyclerView list = themeTab(store).getLatestView().recyclerView;
        // Ember carries the prime icon, which makes it the locked theme tried first.
        assertEquals(View.VISIBLE, item(list, "Ember").findViewById(R.id.prime_icon).getVisibility());

        // a prime theme asks for prime (the ad stand-in has no reward ad) and downloads nothing
        item(list, "Ember").findViewById(R.id.image_view).performClick();
        // Tapping a theme's image starts the download screen from the store host.
        ThemeDownloadActivity ember = download(shadowOf(store[0]).getNextStartedActivity());
        ember.downloadButton.performClick();
        // resolveActivity names the activity the intent reaches, so the check holds however the
        // intent picks its target.
        assertEquals("com.model.s.launcher.PrimeActivityShow",
                app.getPackageManager().resolveActivity(shadowOf(ember).getNextStartedActivity(), 0).activityInfo.name);
        // State 0 means the button never started a download.
        assertEquals(0, ember.downloadButton.state);

        item(list, "Aurora").findViewById(R.id.image_view).performClick();
        ThemeDownloadActivity aurora = download(shadowOf(store[0]).getNextStartedActivity());
        assertEquals("Aurora", aurora.themeName.getText().toString());
        aurora.likeLayout.performClick();
        // Aurora's listed count of 10 plus this like.
        assertEquals("11", aurora.likeNum.getText().toString());
        aurora.downloadButton.performClick();
        // Polls up to 400 × 25 ms for state 2, the finished download, while the zip is fetched on
        // another thread.
        for (int i = 0; i < 400 && aurora.downloadButton.state != 2; i++) {
            idle(25);
        }
        assertEquals(2, aurora.downloadButton.state);
        // The server log shows the zip was actually requested and served with status 200.
        assertTrue(server.log().contains("GET /storage.provider.example/theme/Aurora.zip 200"));
        // the theme is unpacked where the my-themes page looks for it
        File unpacked = new File(ErrorLogger.storagePath, "Aurora/preview.png");
        // Unpacking can end after the button changes state, so the preview file is polled for
        // separately.
        for (int i = 0; i < 200 && !unpacked.isFile(); i++) {
            idle(25);
        }
        assertTrue(unpacked.isFile());
        // "apply" tells the launcher to apply the theme and closes the screen
        aurora.downloadButton.performClick();
        // The last broadcast sent is the apply request, which carries the plain theme name.
        Intent apply = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(app.getPackageName() + ".ACTION_APPLY_THEME", apply.getAction());
        assertEquals("Aurora", apply.getStringExtra("EXTRA_THEME_NAME"));
        assertTrue(aurora.isFinishing());
        // it is the current theme wherever that is read (the Mine tab, the launcher's icons at its next start)
        idle(50);
        // The current theme is stored as "com.welrovan.theme." followed by the theme name.
        assertEquals("com.welrovan.theme.Aurora", com.welrovan.theme.ThemeHelper.getCurrentTheme(app));
        assertEquals("Aurora", com.welrovan.theme.ThemeHelper.getThemeName(app));
    }

    @Test
    public void theDownloadScreenShowsThePreviewTheLikesAndALabelledDownloadButton() throws Exception {
        // Set here too, because Robolectric starts each test with fresh preferences.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(com.model.s.launcher.LauncherApplication.PREF_PRIME_RATE_DIALOG_SHOWN, true).commit();
        KKStoreTabHostActivity[] store = new KKStoreTabHostActivity[1];
        item(themeTab(store).getLatestView().recyclerView, "Aurora").findViewById(R.id.image_view).performClick();
        ThemeDownloadActivity aurora = download(shadowOf(store[0]).getNextStartedActivity());
        // The whole window is laid out, so the button, the like area and the pager get real sizes.
        layOut(aurora.getWindow().getDecorView());
        assertTrue(aurora.downloadButton.getWidth() > 0);
        // The label joins the download string with the zip's size, 0.1M for Aurora.
        assertEquals(aurora.getString(R.string.theme_download) + " 0.1M", aurora.downloadButton.getText().toString());
        assertTrue(aurora.likeLayout.getWidth() > 0 && aurora.likeLayout.getHeight() > 0);
        assertTrue(aurora.findViewById(R.id.vp).getHeight() > 0);
    }

    @Test
    public void aTappedHeartInTheThemeListLikesTheThemeAndASecondTapTakesTheLikeBack() throws Exception {
        KKStoreTabHostActivity[] store = new KKStoreTabHostActivity[1];
        // Aurora starts at 10 likes. One tap adds a like and records it; a second tap takes both
        // back.
        View aurora = item(themeTab(store).getLatestView().recyclerView, "Aurora");
        TextView likes = aurora.findViewById(R.id.theme_like_num);
        assertEquals("10", likes.getText().toString());
        aurora.findViewById(R.id.theme_like).performClick();
        assertEquals("11", likes.getText().toString());
        assertTrue(com.welrovan.theme.ThemeHelper.isLiked(store[0], "Aurora"));
        aurora.findViewById(R.id.theme_like).performClick();
        assertEquals("10", likes.getText().toString());
        assertTrue(!com.welrovan.theme.ThemeHelper.isLiked(store[0], "Aurora"));
    }

    @Test
    public void theThemeTabsSearchFindsThemesByTag() throws Exception {
        KKStoreTabHostActivity[] store = new KKStoreTabHostActivity[1];
        // The tab's search button starts the search screen from the store host.
        themeTab(store).binding.themeSearch.performClick();
        Intent intent = shadowOf(store[0]).getNextStartedActivity();
        assertEquals(ThemeSearchMainActivity.class.getName(), intent.getComponent().getClassName());
        ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class, intent).setup().get();
        // The text is set again on each pass, because the theme list may still be loading when the
        // first change is filtered. The loop stops once a result appears.
        for (int i = 0; i < 200 && search.getFilteredThemes().isEmpty(); i++) {
            search.binding.inputEdit.setText("red");
            idle(25);
        }
        assertEquals(1, search.getFilteredThemes().size());
        // Only Ember matches the tag "red".
        assertEquals("Ember", search.getFilteredThemes().get(0).themeName);
        assertEquals(View.VISIBLE, search.binding.resultList.getVisibility());
    }

    @Test
    public void theWallpaperTabsSearchFindsWallpapersByTag() throws Exception {
        // Opening the wallpaper tab starts the wallpaper config fetch, waited for below. The page
        // itself is not used.
        page("WALLPAPER", 1);
        for (int i = 0; i < 200 && WpaperConfigService.getConfigJson() == null; i++) {
            Thread.sleep(25);
        }
        // With the list stored, search opens in wallpaper mode and filters on the text change
        // right away, with no waiting.
        app.util3.LauncherUtils.openThemeSearch(RuntimeEnvironment.getApplication(), "wallpaper");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class, intent).setup().get();
        search.binding.inputEdit.setText("blue");
        assertEquals(1, search.getFilteredWallpapers().size());
        assertEquals("Sea", search.getFilteredWallpapers().get(0).name);
    }

    /**
     * Builds a fresh store on tab, idles 200 ms, and returns the page tagged "f" plus index, where
     * index is that tab's pager position.
     */
    private static Fragment page(String tab, int index) throws Exception {
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, opened(tab, 0, false)).setup().get();
        idle(200);
        return store.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    @Test
    public void theMineTabListsTheNativeAndTheDownloadedThemes() throws Exception {
        // The theme list is fetched first, so the downloaded folder can be matched to a listed
        // theme.
        ThemeConfigService.initConfig(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 200 && ThemeConfigService.getThemesJson() == null; i++) {
            Thread.sleep(25);
        }
        // A folder named after a theme in ErrorLogger.themeDirPath marks it as downloaded. mkdirs
        // is false when the folder already exists, hence the isDirectory fallback.
        assertTrue(new File(ErrorLogger.themeDirPath, "Ember").mkdirs() || new File(ErrorLogger.themeDirPath, "Ember").isDirectory());
        ThemeTabFragment mine = (ThemeTabFragment) page("MINE", 3);
        MineThemeView themes = (MineThemeView) mine.getTabViews().get(0);
        assertNotNull(themes.recyclerView.getAdapter());
        // Two entries, with the downloaded Ember at position 1.
        assertEquals(2, themes.recyclerView.getAdapter().getItemCount());
        assertEquals("Ember", ((theme.data.ThemeDataBean) themes.themes.get(1)).themeName);

        // a tapped theme opens its apply screen, whose button tells the launcher to apply it
        RecyclerView list = themes.recyclerView;
        layOut(list);
        // findViewHolderForAdapterPosition only finds rows after the layout just above.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.theme_pre_image).performClick();
        Intent intent = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(com.welrovan.theme.store.ThemeApplyActivity.class.getName(), intent.getComponent().getClassName());
        com.welrovan.theme.store.ThemeApplyActivity apply =
                Robolectric.buildActivity(com.welrovan.theme.store.ThemeApplyActivity.class, intent).setup().get();
        // its heart likes the theme: one more like, shown and kept
        int likes = Integer.parseInt(apply.likeCountView.getText().toString());
        apply.loveIcon.performClick();
        assertEquals(String.valueOf(likes + 1), apply.likeCountView.getText().toString());
        assertTrue(com.welrovan.theme.ThemeHelper.isLiked(apply, "Ember"));
        // This apply sends the theme's package id, whereas the download screen sent the plain
        // name.
        apply.applyButton.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(app.getPackageName() + ".ACTION_APPLY_THEME", sent.getAction());
        assertEquals("com.welrovan.theme.Ember", sent.getStringExtra("EXTRA_THEME_PKG"));
    }

    @Test
    @org.robolectric.annotation.Config(shadows = com.welrovan.theme.store.WallpaperManagerShadow.class)
    public void theWallpaperTabListsTheServedWallpapersAndATapOpensItsDetailPages() throws Exception {
        // The first store only starts the fetch. Once the list is stored, a second store is opened
        // so its grid is filled from that list.
        page("WALLPAPER", 1);
        for (int i = 0; i < 200 && WpaperConfigService.getConfigJson() == null; i++) {
            Thread.sleep(25);
        }
        WallpaperTabFragment tab = (WallpaperTabFragment) page("WALLPAPER", 1);
        RecyclerView grid = tab.getLatestView().recyclerView;
        layOut(grid);
        // Both served wallpapers fit on the 1080 x 1920 layout, and each cell carries its
        // wallpaper's name as its content description.
        assertEquals(2, grid.getChildCount());
        assertEquals("Sea", grid.getChildAt(0).getContentDescription());
        grid.getChildAt(0).performClick();
        Intent detail = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals("com.welrovan.theme.store.WallpaperDetailPagerActivity", detail.getComponent().getClassName());
        // The detail screen receives the tapped wallpaper as a serialized WallpaperItem3 under
        // "extra_bean".
        assertEquals("Sea", ((WallpaperItem3) detail.getSerializableExtra("extra_bean")).name);

        // the detail pages: the bottom bar's button fetches the picture and opens the crop-and-set screen
        com.welrovan.theme.store.WallpaperDetailPagerActivity pages =
                Robolectric.buildActivity(com.welrovan.theme.store.WallpaperDetailPagerActivity.class, detail).setup().get();
        // Lets the detail pager create its first page, tagged "f0".
        idle(300);
        // a like on the detail page counts at once
        app.feed.WallpaperDetailFragment page = (app.feed.WallpaperDetailFragment) pages.getSupportFragmentManager().findFragmentByTag("f0");
        page.binding.favoriteIcon.performClick();
        assertTrue(page.wallpaperData.liked);
        assertEquals("13", page.binding.downloadsText.getText().toString());
        // A ViewPager2's only child is its internal RecyclerView, and row 0 holds the button for
        // the current wallpaper.
        RecyclerView bar = (RecyclerView) pages.binding.bottomBarViewPager.getChildAt(0);
        com.liveeffectlib.views.DownloadProgressButton button = bar.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.wallpaper_preview_bottom_bar_layout_download_button);
        button.performClick();
        // State 3 marks the finished download here. It is polled for up to 400 × 25 ms.
        for (int i = 0; i < 400 && button.getState() != 3; i++) {
            idle(25);
        }
        assertEquals(3, button.getState());
        // downloaded: the next tap opens the crop-and-set screen
        button.performClick();
        Intent set = shadowOf(pages).getNextStartedActivity();
        assertNotNull(set);
        assertEquals(com.welrovan.theme.store.WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        // which fetches the online picture to its cache file, shows it and sets it
        com.welrovan.theme.store.WallpaperSetActivity setter =
                Robolectric.buildActivity(com.welrovan.theme.store.WallpaperSetActivity.class, set).setup().get();
        // bitmap stays null until the picture has been fetched and loaded in the background.
        for (int i = 0; i < 400 && setter.bitmap == null; i++) {
            idle(25);
        }
        setter.findViewById(R.id.set_wallpaper_apply).performClick();
        // applied turns true only after the background set has finished.
        for (int i = 0; i < 400 && !setter.applied; i++) {
            idle(25);
        }
        assertNotNull(com.welrovan.theme.store.WallpaperManagerShadow.home);
        assertTrue(setter.isFinishing());
        assertTrue(new File(app.iconpack.AppInitializer.wallpaperDir, "Sea.jpg").isFile()); // kept as the detail's downloaded copy
    }

    @Test
    public void onAFreshInstallTheWallpaperTabShowsTheListOnceItIsStored() throws Exception {
        // The stored wallpaper config is removed, so the tab opens with no list and has to wait
        // for the fetch.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "store_config/wallpaper_cfg.json").delete(); // none stored yet
        WallpaperTabFragment tab = (WallpaperTabFragment) page("WALLPAPER", 1);
        RecyclerView grid = tab.getLatestView().recyclerView;
        // The adapter is empty at first. The loop ends once the fetched list reaches it, showing
        // the tab updates itself when the file is stored.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() == 0; i++) {
            idle(25);
        }
        layOut(grid);
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void theLiveWallpaperTabListsTheDownloadedLiveWallpapers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A folder named "rain" in the live wallpaper directory makes it a downloaded live
        // wallpaper. mkdirs has to create it, so the folder can't be left over from before.
        assertTrue(new File(Analytics.getWallpaperDir(app, "rain")).mkdirs());
        LiveWallpaperTabFragment live = (LiveWallpaperTabFragment) page("LIVE_WALLPAPER", 2);
        for (int i = 0; i < 200 && live.getWallpaperItems().isEmpty(); i++) {
            idle(25);
        }
        assertEquals(1, live.getWallpaperItems().size());
        RecyclerView grid = live.getWallpaperRecycler();
        assertEquals(1, grid.getAdapter().getItemCount());
        // a tap opens the live wallpaper's preview
        layOut(grid);
        grid.getChildAt(0).performClick();
        Intent preview = shadowOf(live.requireActivity()).getNextStartedActivity();
        assertEquals(com.liveeffectlib.preview.PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the wallpaper as a Parcelable under
        // PreviewActivity.EXTRA_WALLPAPER_ITEM.
        assertEquals("rain", ((com.liveeffectlib.wallpaper.WallpaperItem) preview.getParcelableExtra(
                com.liveeffectlib.preview.PreviewActivity.EXTRA_WALLPAPER_ITEM)).name);
        // whose "Set wallpaper" asks Android to set the app's live wallpaper service
        Robolectric.buildActivity(com.liveeffectlib.preview.PreviewActivity.class, preview).setup().get()
                .applyProgressView.performClick();
        // The set button starts Android's live wallpaper change action, naming the component to
        // set.
        Intent set = shadowOf(app).getNextStartedActivity();
        assertEquals(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        android.content.ComponentName service = set.getParcelableExtra(android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // The named component must resolve to exactly one declared wallpaper service.
        assertEquals(1, app.getPackageManager().queryIntentServices(
                new Intent(android.service.wallpaper.WallpaperService.SERVICE_INTERFACE).setComponent(service), 0).size());
        assertEquals(com.liveeffectlib.wallpaper.GlLiveWallpaperServices.class.getName(), service.getClassName());
    }

    @Test
    public void aThemeCategoryOpensTheScreenOfItsThemes() throws Exception {
        KKStoreTabHostActivity[] store = new KKStoreTabHostActivity[1];
        ThemeTabFragment2 tab = themeTab(store);
        com.welrovan.theme.store.ThemeCategoryView categories = null;
        // The category view is found among the pager's children by its type, not by a fixed index.
        for (int i = 0; i < tab.binding.viewPager.getChildCount(); i++) {
            if (tab.binding.viewPager.getChildAt(i) instanceof com.welrovan.theme.store.ThemeCategoryView) {
                categories = (com.welrovan.theme.store.ThemeCategoryView) tab.binding.viewPager.getChildAt(i);
            }
        }
        assertNotNull(categories);
        assertEquals("Latest", categories.adapter.categoryNames[0]);
        // Category 0 is "Latest", and its screen lists two themes.
        categories.gridView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(store[0]).getNextStartedActivity();
        assertEquals(com.welrovan.theme.store.ThemeEachCategoryActivity.class.getName(), intent.getComponent().getClassName());
        com.welrovan.theme.store.ThemeEachCategoryActivity each =
                Robolectric.buildActivity(com.welrovan.theme.store.ThemeEachCategoryActivity.class, intent).setup().get();
        assertEquals(2, each.gridView.getAdapter().getCount());
    }

    /**
     * Starts the preview through ThemePreviewStarter from the given activity, then builds the
     * preview screen from the intent it started.
     */
    private static com.welrovan.theme.store.ThemePreviewActivity preview(android.app.Activity from, theme.data.ThemeDataBean theme) {
        common.ThemePreviewStarter.startPreview(from, theme);
        return Robolectric.buildActivity(com.welrovan.theme.store.ThemePreviewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Linear search by theme name. It returns null when no theme has that name, which the delete
     * checks rely on.
     */
    private static theme.data.ThemeDataBean listed(java.util.List<?> themes, String name) {
        for (Object theme : themes) {
            if (name.equals(((theme.data.ThemeDataBean) theme).themeName)) {
                return (theme.data.ThemeDataBean) theme;
            }
        }
        return null;
    }

    @Test
    public void aTappedIconPackInTheMineTabIsAppliedAndMarked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo pack = new android.content.pm.ResolveInfo();
        pack.activityInfo = new android.content.pm.ActivityInfo();
        pack.activityInfo.packageName = "org.example.pack";
        pack.activityInfo.name = "org.example.pack.Main";
        pack.nonLocalizedLabel = "Example pack";
        // The package manager answers the icon-pack intent action with this one pack.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), pack);
        ThemeTabFragment mine = (ThemeTabFragment) page("MINE", 3);
        // Page 3 of the Mine tab is the icon-pack list.
        mine.selectTab(3);
        idle(300);
        com.welrovan.theme.store.MineIconPackView packs = (com.welrovan.theme.store.MineIconPackView) mine.getTabViews().get(3);
        // Two entries, with the registered pack at position 1.
        assertEquals(2, packs.gridView.getAdapter().getCount());
        packs.gridView.performItemClick(null, 1, 1);
        // The loading dialog shows at once and is closed after the apply is done.
        assertTrue(packs.loadingDialog.isShowing());
        idle(200);
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(app.getPackageName() + ".ACTION_APPLY_THEME", sent.get(sent.size() - 1).getAction());
        assertEquals("org.example.pack", sent.get(sent.size() - 1).getStringExtra("EXTRA_THEME_PKG"));
        assertEquals("org.example.pack", com.welrovan.theme.ThemeHelper.getCurrentTheme(app));
        // Only the tapped entry is marked as applied.
        assertTrue(packs.themes.get(1).isApply && !packs.themes.get(0).isApply);
        assertTrue(!packs.loadingDialog.isShowing());
    }

    @Test
    public void aThemeDeletedInItsPreviewLeavesMyThemesAndAnInstalledOneGoesToTheSystemUninstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ThemeConfigService.initConfig(app);
        for (int i = 0; i < 200 && ThemeConfigService.getThemesJson() == null; i++) {
            Thread.sleep(25);
        }
        File aurora = new File(ErrorLogger.themeDirPath, "Aurora");
        File zip = new File(ErrorLogger.themeDirPath, "Aurora.zip");
        // A theme folder and a zip with the same name, side by side in the themes directory.
        assertTrue(aurora.mkdirs() || aurora.isDirectory());
        assertTrue(zip.createNewFile() || zip.isFile());
        ThemeTabFragment mine = (ThemeTabFragment) page("MINE", 3);
        MineThemeView themes = (MineThemeView) mine.getTabViews().get(0);
        // In the preview of a downloaded theme, this button deletes the theme.
        preview(mine.requireActivity(), listed(themes.themes, "Aurora")).binding.customizeButton.performClick();
        idle(50);
        assertTrue(!aurora.exists() && !zip.exists());
        // The Mine list drops the deleted theme without a refresh call.
        assertEquals(null, listed(themes.themes, "Aurora"));

        // an archive whose name only ends in the deleted theme's name is another theme's, and stays
        File other = new File(ErrorLogger.themeDirPath, "PolarAurora.zip");
        // The folder is made again, next to a zip whose name only ends in "Aurora". Both calls
        // must create something new.
        assertTrue(aurora.mkdirs() && other.createNewFile());
        // refresh reads the directory again, so Aurora is listed once more.
        themes.refresh();
        preview(mine.requireActivity(), listed(themes.themes, "Aurora")).binding.customizeButton.performClick();
        idle(50);
        // The folder is gone but PolarAurora.zip is still there, so deleting it succeeds.
        assertTrue(!aurora.exists() && other.delete());

        // a theme that is an installed package is handed to the system's uninstall screen
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.welrovan.theme.Ember";
        // An installed package whose name equals the theme's id marks the theme as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
        assertTrue(new File(ErrorLogger.themeDirPath, "Ember").mkdirs() || new File(ErrorLogger.themeDirPath, "Ember").isDirectory());
        themes.refresh();
        preview(mine.requireActivity(), listed(themes.themes, "Ember")).binding.customizeButton.performClick();
        idle(50);
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // The uninstall request carries the package as a package: URI.
        assertEquals("package:com.welrovan.theme.Ember", delete.getDataString());
    }

    @Test
    public void aMineThemeListsThemeMenuSharesTheThemeAndOpensTheStorePage() throws Exception {
        // nothing in the program puts this list (MineThemeTabView) on a screen: here it is put on one
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A plain activity hosts the view, and its onCreate and onShow are called by hand.
        com.welrovan.theme.store.MineThemeTabView list = new com.welrovan.theme.store.MineThemeTabView(host, null);
        list.onCreate(null);
        list.onShow();
        RecyclerView rv = list.recyclerView;
        layOut(rv);
        String name = ((theme.data.ThemeDataBean) list.themes.get(0)).themeName;
        // Menu items 1 and 2 are tried in turn, each after a fresh tap on row 0. Item 0 is not
        // tried.
        for (int which = 1; which <= 2; which++) {
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
            android.app.AlertDialog menu = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            // The menu offers three items.
            assertEquals(3, menu.getListView().getAdapter().getCount());
            shadowOf(menu).clickOnItem(which);
            Intent started = shadowOf(host).getNextStartedActivity();
            if (which == 1) {
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(host.getString(R.string.theme_share_message, name, host.getPackageName()),
                        share.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                // Item 2 opens a store page whose URI ends with details?id= and the app's own
                // package.
                assertTrue(started.getDataString(), started.getDataString().endsWith("details?id=" + host.getPackageName()));
            }
        }
    }

    @Test
    public void aWallpaperCategoryOpensTheScreenOfItsWallpapers() throws Exception {
        page("WALLPAPER", 1);
        // Waits up to 200 × 25 ms until both the wallpaper list and the tags are stored.
        for (int i = 0; i < 200 && (WpaperConfigService.getConfigJson() == null || WpaperConfigService.getTagsJson() == null); i++) {
            Thread.sleep(25);
        }
        WallpaperTabFragment tab = (WallpaperTabFragment) page("WALLPAPER", 1);
        RecyclerView grid = tab.getCategoryView().recyclerView;
        layOut(grid);
        assertEquals("Nature", ((TextView) grid.getChildAt(0)).getText().toString());
        grid.getChildAt(0).performClick();
        // A category is opened for a result, so the intent comes from the started-for-result
        // record.
        Intent intent = shadowOf(tab.requireActivity()).getNextStartedActivityForResult().intent;
        com.welrovan.theme.store.WallpaperEachCategoryActivity each =
                Robolectric.buildActivity(com.welrovan.theme.store.WallpaperEachCategoryActivity.class, intent).setup().get();
        // Sea is the only wallpaper in Nature.
        assertEquals(1, each.wallpapers.size());
        assertEquals("Sea", ((WallpaperItem3) each.wallpapers.get(0)).name);
    }

    @Test
    public void aDownloadedThemesDetailOpensItsPreviewWhoseApplyTellsTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // PrefsCache's static instance is cleared, so it is built again for this test's
        // application.
        PrefsCache.instance = null;
        theme.data.ThemeDataBean ember = new theme.data.ThemeDataBean();
        ember.themeName = "Ember";
        ember.themePackageName = "com.welrovan.theme.Ember";
        // imgFilePath points at the themes directory, where a folder named Ember marks the theme
        // as downloaded.
        ember.imgFilePath = ErrorLogger.themeDirPath;
        assertTrue(new File(ErrorLogger.themeDirPath, "Ember").mkdirs() || new File(ErrorLogger.themeDirPath, "Ember").isDirectory());
        // the detail screen, started from its manifest entry (only its own related-theme cards start it)
        Intent intent = new Intent(app, com.welrovan.theme.store.ThemeDetailActivity.class).putExtra("theme_data", ember);
        // resolveActivity is non-null only if the detail activity is declared in the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        com.welrovan.theme.store.ThemeDetailActivity detail =
                Robolectric.buildActivity(com.welrovan.theme.store.ThemeDetailActivity.class, intent).setup().get();
        // For a downloaded theme, the download button opens the preview.
        detail.binding.downloadButton.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.welrovan.theme.store.ThemePreviewActivity.class.getName(), next.getComponent().getClassName());
        com.welrovan.theme.store.ThemePreviewActivity preview =
                Robolectric.buildActivity(com.welrovan.theme.store.ThemePreviewActivity.class, next).setup().get();
        assertEquals("Ember", preview.binding.themeName.getText().toString());
        preview.binding.applyButton.performClick();
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Apply sends two broadcasts in order: the download-and-apply action, then the launcher's
        // apply action with the package.
        assertEquals("action_download_and_apply_theme", sent.get(sent.size() - 2).getAction());
        assertEquals(app.getPackageName() + ".ACTION_APPLY_THEME", sent.get(sent.size() - 1).getAction());
        assertEquals("com.welrovan.theme.Ember", sent.get(sent.size() - 1).getStringExtra("EXTRA_THEME_PKG"));
        idle(600);
        // the preview shows a theme that is not applied with an auto-fit stroke, and the apply keeps it
        shadowOf(((android.os.Handler) PrefsCache.getInstance(app).prefsWriter).getLooper()).idle();
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(app).getBoolean("shape_stroke_color_auto_fit", false));
    }

    @Test
    public void aThemeWhoseDownloadFailsIsNotShownAsDownloaded() throws Exception {
        // a network monitor that an earlier test started has heard of no network here
        app.ralrorel.IconHelperKt.setNetworkMonitor(null);
        theme.data.ThemeDataBean gone = new theme.data.ThemeDataBean();
        gone.themeName = "Gone";
        gone.imgFilePath = ErrorLogger.themeDirPath;
        // the server has no such zip
        gone.imgZipUrl = System.getProperty(com.lib.request.util.LocalServer.PROPERTY) + "/files.example/themes/Gone.zip";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.welrovan.theme.store.ThemeDetailActivity.class)
                .putExtra("theme_data", gone);
        com.welrovan.theme.store.ThemeDetailActivity detail =
                Robolectric.buildActivity(com.welrovan.theme.store.ThemeDetailActivity.class, intent).setup().get();
        detail.binding.downloadButton.performClick();
        // State 1 is the download in progress. The loop ends once the button leaves it.
        for (int i = 0; i < 200 && detail.binding.downloadButton.getState() == 1; i++) {
            idle(25);
        }
        // The log is passed as the message, so a failure shows what was requested.
        assertTrue(server.log().toString(), server.log().contains("GET /files.example/themes/Gone.zip 404"));
        // the button offers the download again, not the preview of a theme that is not there
        assertEquals(0, detail.binding.downloadButton.getState());
        assertTrue(detail.binding.downloadButton.getText().toString(),
                !detail.getString(R.string.preview).contentEquals(detail.binding.downloadButton.getText()));
    }

    @Test
    public void theMineScreenOpensOnItsIconPackPageWhenAskedTo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.welrovan.theme.store.MineTabActivity.class)
                .putExtra("EXTRA_CURRENT_THEME", 3);
        com.welrovan.theme.store.MineTabActivity mine = Robolectric.buildActivity(
                com.welrovan.theme.store.MineTabActivity.class, intent).setup().get();
        assertEquals(mine.pages.size() - 1, mine.viewPager.getCurrentItem());
        assertSame(mine.iconPackView, mine.pages.get(mine.viewPager.getCurrentItem()));
    }

    @Test
    public void theMineScreenClosedBeforeItWasShownClosesCleanly() {
        // its theme page is destroyed without ever having been shown
        Robolectric.buildActivity(com.welrovan.theme.store.MineTabActivity.class).create().destroy();
    }
}
