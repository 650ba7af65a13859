package com.welrovan.theme.store.config

import android.content.Context
import android.preference.PreferenceManager

/**
 * The online wallpaper list of the store and its search tags ({"data": {"category", "Style",
 * "Color", "Festival", "Other"}}), stored on the device and read from there; initConfig fetches
 * them when none is stored, refreshConfig always. In test mode (default preference
 * "wallpaper_test_mode") they come from the test folder.
 */
object WpaperConfigService {
    const val BASE_URL = "https://resources.example/server_resource_update/"
    private const val CONFIG_NAME = "wallpaper_cfg.json"
    private const val TAGS_NAME = "wallpaper_tags.json"

    private val config = ConfigStore(CONFIG_NAME)
    private val tags = ConfigStore(TAGS_NAME)

    @JvmStatic
    fun init(context: Context?) {
        config.init(context)
        tags.init(context)
    }

    @JvmStatic
    fun initConfig(context: Context?) {
        init(context)
        val ctx = config.context ?: return
        if (!config.file(ctx).isFile || !tags.file(ctx).isFile) {
            refreshConfig(ctx)
        }
    }

    @JvmStatic
    fun refreshConfig(context: Context) {
        init(context)
        val ctx = config.context ?: return
        val testMode = PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("wallpaper_test_mode", false)
        val folder = BASE_URL + if (testMode) "test/wallpaper/" else "wallpaper/"
        config.fetch(ctx, folder + CONFIG_NAME)
        tags.fetch(ctx, folder + TAGS_NAME)
    }

    /** The stored wallpaper list, or null. */
    @JvmStatic
    fun getConfigJson(): String? = config.read()

    /** The stored search tags, or null. */
    @JvmStatic
    fun getTagsJson(): String? = tags.read()
}
