package com.welrovan.theme.store.config

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager

/**
 * The online wallpaper list of the store and its search tags ({"data": {"category", "Style",
 * "Color", "Festival", "Other"}}), stored on the device and read from there; initConfig fetches
 * them when none is stored, refreshConfig always. In test mode (default preference
 * "wallpaper_test_mode") they come from the test folder. Once a list is stored, the store's wallpaper tab
 * is told (com.welrovan.theme_WALLPAPER_ONLINE_ACTION, within this app) and shows it.
 */
object WpaperConfigService {
    const val BASE_URL = ThemeConfigService.BASE_URL

    private val store = ConfigPair("wallpaper_cfg.json", "wallpaper_tags.json", { ctx ->
        ctx.sendBroadcast(Intent("com.welrovan.theme_WALLPAPER_ONLINE_ACTION").setPackage(ctx.packageName))
    }) { ctx ->
        val testMode = PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("wallpaper_test_mode", false)
        BASE_URL + if (testMode) "test/wallpaper/" else "wallpaper/"
    }

    @JvmStatic
    fun init(context: Context?) = store.init(context)

    @JvmStatic
    fun initConfig(context: Context?) = store.initConfig(context)

    @JvmStatic
    fun refreshConfig(context: Context) = store.refreshConfig(context)

    /** The stored wallpaper list, or null. */
    @JvmStatic
    fun getConfigJson(): String? = store.config.read()

    /** The stored search tags, or null. */
    @JvmStatic
    fun getTagsJson(): String? = store.tags.read()
}
