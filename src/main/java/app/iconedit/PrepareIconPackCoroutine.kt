/*
 * Creates the target directory if needed and keeps any existing contents, then exports the named
 * pack into it. A null name skips the export, and errors become a toast on the UI thread.
 */
package app.iconedit

import android.widget.Toast
import com.galnerel.edit.studio.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun prepareIconPack(configsDir:File,activity:MainActivity,mainActivity:MainActivity,iconPackName:Ref.ObjectRef<String?>,zipFile:File?){
	try{
		// 创建目标目录（如果不存在）
		configsDir.mkdirs()
		iconPackName.element?.let{name->
			MainActivity.exportIconPack(activity, mainActivity, configsDir,name, zipFile)
		}
	}catch(e:Exception){
		activity.runOnUiThread{
			Toast.makeText(mainActivity,e.toString(),Toast.LENGTH_SHORT).show()
		}
	}
}
