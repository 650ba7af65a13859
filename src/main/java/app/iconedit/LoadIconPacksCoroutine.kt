/*
 * Loads the pack being edited into the activity's state, then turns every launchable activity of
 * the current user into an app entry for the editor. The config comes from assets for built-in
 * packs and from the default assets config when no name is set. Any other name reads the config
 * and its layer configs from external storage. An IconPackManager built from the loaded title is
 * then attached to the activity.
 */
package app.iconedit

import adaptive.AdaptiveIconDrawableCompat
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Xml
import apps.AppInfo2
import apputils.AppUtils
import com.google.gson.Gson
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.model.s.launcher.compat.LauncherActivityInfoCompat
import com.model.s.launcher.compat.LauncherAppsCompat
import com.model.s.launcher.compat.UserHandleCompat
import app.util3.LauncherUtils
import iconpack.IconListTypeToken
import iconpack.IconPackManager
import java.io.File

suspend fun loadIconPacks(activity:MainActivity){with(activity){
	// Built-in packs read their JSON from assets, and the title is overwritten with configName so
	// it matches the folder name.
	if(configName in HomeActivity.iconPackNames){
		val text=assets.open("$configName/configs.json").bufferedReader().use{r->
			r.readText()
		}
		val config:IconConfig=Gson().fromJson(text,IconConfig::class.java)
		iconConfigState.value=config
		iconConfigState.value!!.title=configName
		isSaving=true
	}else if(configName.isEmpty()){
		val text=assets.open("config.json").bufferedReader().use{r->
			r.readText()
		}
		val config:IconConfig=Gson().fromJson(text,IconConfig::class.java)
		iconConfigState.value=config
		configName="IconPack"
		isSaving=true
	}else{
		val configFolder=configName
		val configPath="${LauncherUtils.getIconConfigDir(activity)}/$configFolder/configs.json"
		// A missing config folder gives a fresh IconConfig instead of an error, and its title is
		// still set to configName.
		val config:IconConfig=if(LauncherUtils.configExists(activity,configFolder)){
			Gson().fromJson(File(configPath).readText(),IconConfig::class.java)
		}else IconConfig()
		config.title=configName
		iconConfigState.value=config
		val subConfigsFile=File("${LauncherUtils.getIconConfigDir(activity)}/$configName/sub_configs.json")
		var layers:List<IconConfig> =emptyList()
		// The layers stay empty when sub_configs.json is missing or fails to parse.
		if(subConfigsFile.exists()){
			runCatching{
				layers=Gson().fromJson(subConfigsFile.readText(),IconListTypeToken().type)
			}
		}
		layersState.value=layers.toMutableList()
	}
	iconPackManager.value=IconPackManager(this@with).apply{
		name=iconConfigState.value!!.title
		iconPack=iconConfigFlow.value?.iconPack?:""
		attach(this@with)
	}
	val apps=iconPacksState
	val activities=LauncherAppsCompat.getInstance(this@with).getActivityList(UserHandleCompat.myUserHandle())!!
	for(info in activities){
		val label=info.getLabel().toString()
		val density=resources.configuration.densityDpi
		val iconDrawable:Drawable=when{
			// If either adaptive-icon flag is set, the app's adaptive XML is inflated. A null
			// result falls back to the launcher icon at the screen density.
			AppUtils.supportsAdaptiveIcons->inflateAdaptiveIcon(info)
			AppUtils.useAdaptiveIcons->inflateAdaptiveIcon(info)
			else->null
		}?:info.getIcon(this@with,density)
		val icon=AppUtils.drawableToBitmap(iconDrawable,this@with)
		val packName=info.getApplicationInfo().packageName
		val user=UserHandleCompat.myUserHandle()
		val appInfo=AppInfo2(label,icon,packName,user.user,Intent().apply{
			component=info.getComponentName()
			action=Intent.ACTION_MAIN
		},info.getComponentName()).apply{
			this.iconDrawable=iconDrawable
		}
		// Each app is appended and the list is republished right away, so observers see it grow.
		// The LinkedHashSet drops entries equal to earlier ones and keeps their order.
		apps.value=LinkedHashSet(apps.value+appInfo).toList()
	}
}}

//无法解析自适应图标时返回null，改用默认图标
private fun MainActivity.inflateAdaptiveIcon(info:LauncherActivityInfoCompat):Drawable?=try{
	val icon=info.getApplicationInfo().icon
	val appResources=packageManager.getResourcesForApplication(info.getApplicationInfo().packageName)
	val drawable=AdaptiveIconDrawableCompat(null,null)
	val xml=appResources.getXml(icon)
	// The finally block closes the parser even when inflate throws, and the outer catch then turns
	// the failure into null.
	try{
		drawable.inflate(appResources,xml,Xml.asAttributeSet(xml),null)
	}finally{
		xml.close()
	}
	drawable
}catch(e:Exception){
	null
}
