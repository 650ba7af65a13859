/*
 * Checks that ThemeConfigService and WpaperConfigService fetch their JSON from the server of
 * StubServerRule in the background and expose it through static getters. Because each fetch is
 * asynchronous, every getter is polled through await, which retries up to 200 times at 50 ms, ten
 * seconds in all, until it sees a non-null value. The test-mode preferences make
 * ThemeConfigService.refreshConfig fetch the list of one named test folder. The second test names
 * a folder the server answers with 404, and checks that nothing is kept afterwards, neither in
 * memory nor as a leftover download file.
 */
package com.welrovan.theme.store.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;


import java.io.File;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServerRule;

/** The store's theme and wallpaper configs, fetched from the stub server and read back. */
@RunWith(RobolectricTestRunner.class)
public class ThemeConfigServiceTest {
    /**
     * As a ClassRule the server is started once for the whole class.
     */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    @Test
    public void initConfigFetchesTheThemeListAndTagsThatTheStoreReads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ThemeConfigService.initConfig(context);
        String themes = await(ThemeConfigService::getThemesJson);
        JSONObject first = new JSONObject(themes).getJSONArray("themes").getJSONObject(0);
        // Only the shape of a theme entry is checked: a zip URL under the storage host and a
        // non-null first category name.
        assertTrue(first.getString("zip_url").startsWith("https://storage.provider.example/"));
        assertNotNull(first.getJSONArray("category_name").getString(0));
        String tags = await(ThemeConfigService::getTagsJson);
        assertTrue(new JSONObject(tags).getJSONObject("data").has("Life"));

        // test mode takes the list of the chosen test folder
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("theme_test_mode", true).putString("theme_test_theme_name", "Theme1").commit();
        // refreshConfig reads the two test-mode preferences, which commit wrote out synchronously
        // just before.
        ThemeConfigService.refreshConfig(context);
        // The supplier returns null until the config JSON names the test theme, so await keeps
        // polling until the refreshed list is in.
        await(() -> {
            String json = ThemeConfigService.getConfigJson();
            return json != null && json.contains("TestTheme") ? json : null;
        });
    }

    @Test
    public void theWallpaperListAndTagsArriveButARefusedListLeavesNothingStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WpaperConfigService.initConfig(context);
        String tags = await(WpaperConfigService::getTagsJson);
        assertTrue(new JSONObject(tags).getJSONObject("data").has("Festival"));
        String wallpapers = await(WpaperConfigService::getConfigJson);
        assertTrue(new JSONObject(wallpapers).getJSONArray("wallpaper").length() > 0);

        // a test folder the server does not have: its theme list is refused
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("theme_test_mode", true).putString("theme_test_theme_name", "NoSuchFolder").commit();
        ThemeConfigService.refreshConfig(context);
        // The 404 line in the server log is what is awaited, because the config itself is expected
        // to stay null and so can't signal that the request finished.
        await(() -> server.log().contains("GET /resources.example/server_resource_update/test/NoSuchFolder/theme_cfg.json 404") ? "" : null);
        assertNull(ThemeConfigService.getConfigJson());
        // The partial download file is removed as well, so no stale list is left on disk.
        assertFalse(new File(context.getFilesDir(), "store_config/theme_cfg.json.download").exists());
    }

    /**
     * Returns the first non-null value. It throws AssertionError on timeout, so a missing value
     * fails the test with a message instead of returning null.
     */
    private static String await(Supplier<String> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            String v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing arrived");
    }
}
