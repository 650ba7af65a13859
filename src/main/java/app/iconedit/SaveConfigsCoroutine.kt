/*
 * Removes the selected entry from the pack manager's packs, then writes or deletes files for the
 * selected config inside the current config folder. With createNew it writes sub_configs.json and
 * the selected config as pretty-printed JSON. Otherwise it drops the selected entry from
 * layersState, rewrites sub_configs.json and deletes the selected config file. Finally, if an
 * iconConfig is pending, it becomes iconConfigState and the preview resets to the first supported
 * app.
 */
package app.iconedit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galnerel.edit.studio.MainActivity
import drawable.AdaptiveDrawable
import java.io.File

suspend fun saveConfigs(
    t: MainActivity,
    createNew: Boolean,
) {
    val packs = t.iconPackManager.value.packs
    val previousSelected = t.selectedIconPackFlow.value
    packs.remove(previousSelected)
    if (createNew) {
        // Write sub_configs.json and the selected config file
        val configName = t.configName!!
        val subConfigs = t.layersFlow.value
        val selectedConfigs = t.selectedIconPackFlow.value!!
        val mainConfig = t.iconConfigFlow.value!!
        val configDir = File(t.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs", configName)
        val subConfigsFile = File(configDir, "sub_configs.json")
        if (subConfigsFile.exists()) subConfigsFile.delete()
        // mkdirs creates the config folder the first time a config is saved.
        subConfigsFile.parentFile?.mkdirs()
        subConfigsFile.createNewFile()
        subConfigsFile.writeText(GsonBuilder().setPrettyPrinting().create().toJson(subConfigs))
        val configFile = File(configDir, selectedConfigs)
        if (configFile.exists()) configFile.delete()
        configFile.createNewFile()
        configFile.writeText(GsonBuilder().setPrettyPrinting().create().toJson(mainConfig))
    } else {
        val updated =
            t.layersState.value
                .toMutableList()
        // A copy of the list is edited and then assigned back, so the previous list value is left
        // unchanged.
        t.selectedIconPackFlow.value?.let { updated.remove(it) }
        t.layersState.value = updated
        // Rewrite sub_configs.json and delete the selected config file
        val configName = t.configName!!
        val subConfigs = t.layersFlow.value
        val selectedConfigs = t.selectedIconPackFlow.value!!
        val configDir = File(t.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs", configName)
        val subConfigsFile = File(configDir, "sub_configs.json")
        if (subConfigsFile.exists()) subConfigsFile.delete()
        subConfigsFile.parentFile?.mkdirs()
        // Unlike in the createNew branch, this JSON is written without pretty printing.
        subConfigsFile.writeText(Gson().toJson(subConfigs))
        val configFile = File(configDir, selectedConfigs)
        if (configFile.exists()) configFile.delete()
    }
    // A pending iconConfig is applied only once: it is cleared and pendingRequests is reset.
    // loadedState then gets the first app with an AdaptiveDrawable or with a component in the pack
    // map, or null if none qualifies.
    if (t.iconConfig != null) {
        t.iconConfigState.value = t.iconConfig
        t.iconConfig = null
        t.pendingRequests = 0
        t.loadedState.tryEmit(
            t.iconPacks.value.firstOrNull {
                it.drawable is AdaptiveDrawable || it.componentName.toString() in t.styleViewModel.value.getPackMap()
            },
        )
        t.refreshPreviewThrottled()
    }
}
