package com.welrovan.theme.store.config

import android.content.Context
import android.preference.PreferenceManager

/**
 * The online theme list of the store and its search tags. The list is {"themes": [...]} with one
 * object per theme (theme_name, theme_id, theme_like, zip_size, zip_url, prime_tag,
 * theme_preview, theme_preview_9-19, category_name, tag_category, new_hot_tag) and
 * "third_party_themes" (package -> likes); the tags are {"data": {"Style", "Shape", "Color",
 * "Life"}}. Both are stored on the device and read from there; initConfig fetches them when none
 * is stored, refreshConfig always. In test mode (default preference "theme_test_mode") they come
 * from the test folder chosen in the store ("theme_test_theme_name").
 */
object ThemeConfigService {
    const val BASE_URL = "https://resources.example/server_resource_update/"

    private val store = ConfigPair("theme_cfg.json", "theme_tags.json") { folderUrl(it) }

    @JvmStatic
    fun init(context: Context?) = store.init(context)

    /** Fetches the list and tags unless a copy is stored. */
    @JvmStatic
    fun initConfig(context: Context?) = store.initConfig(context)

    @JvmStatic
    fun refreshConfig(context: Context) = store.refreshConfig(context)

    /** The url of the folder the files come from: the test folder in test mode. */
    @JvmStatic
    fun folderUrl(context: Context): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (prefs.getBoolean("theme_test_mode", false)) {
            val name = prefs.getString("theme_test_theme_name", "Theme1") ?: "Theme1"
            return BASE_URL + "test/" + name + "/"
        }
        return BASE_URL + "theme/"
    }

    /** The stored theme list, or null. */
    @JvmStatic
    fun getConfigJson(): String? = store.config.read()

    @JvmStatic
    fun getConfigData(): String? = store.config.read()

    @JvmStatic
    fun loadConfig(): String? = store.config.read()

    @JvmStatic
    fun getThemesJson(): String? = store.config.read()

    /** The stored search tags, or null. */
    @JvmStatic
    fun getTagsJson(): String? = store.tags.read()
}
