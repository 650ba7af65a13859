/*
 * Deletes a pack's folder, named by its title, with everything in it, from the external
 * icon_studio/configs directory.
 */
package app.iconedit

import android.content.Context
import com.galnerel.edit.studio.bean.IconConfig
import java.io.File

suspend fun deleteIconPack(context:Context,config:IconConfig){
	val configsDir="${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/configs"
		.let{File(it, config.title)}
	if(configsDir.exists()){
		configsDir.deleteRecursively()
	}
}
