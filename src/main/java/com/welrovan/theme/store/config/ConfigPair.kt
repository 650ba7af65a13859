package com.welrovan.theme.store.config

import android.content.Context

/**
 * A store list and its search tags, fetched together from one folder (folderUrl, ending in "/")
 * and kept as two ConfigStore files: initConfig fetches them when either is missing, refreshConfig
 * always.
 */
internal class ConfigPair(
    private val configName: String,
    private val tagsName: String,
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
        config.fetch(ctx, folder + configName)
        tags.fetch(ctx, folder + tagsName)
    }
}
