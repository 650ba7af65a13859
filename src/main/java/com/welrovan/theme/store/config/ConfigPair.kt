package com.welrovan.theme.store.config

import android.content.Context

/**
 * A store list and its search tags, fetched together from one folder (folderUrl, ending in "/")
 * and kept as two ConfigStore files: initConfig fetches them when either is missing, refreshConfig
 * always; configStored is told each time a new list is stored.
 */
internal class ConfigPair(
    private val configName: String,
    private val tagsName: String,
    private val configStored: ((Context) -> Unit)? = null,
    private val folderUrl: (Context) -> String
) {
    val config = ConfigStore(configName)
    val tags = ConfigStore(tagsName)

    fun init(context: Context?) {
        config.init(context)
        tags.init(context)
    }

    fun initConfig(context: Context?) {
        init(context)
        val ctx = config.context ?: return
        if (!config.file(ctx).isFile || !tags.file(ctx).isFile) {
            refreshConfig(ctx)
        }
    }

    fun refreshConfig(context: Context) {
        init(context)
        val ctx = config.context ?: return
        val folder = folderUrl(ctx)
        config.fetch(ctx, folder + configName, configStored)
        tags.fetch(ctx, folder + tagsName)
    }
}
