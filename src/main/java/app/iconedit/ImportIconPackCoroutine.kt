/*
 * Clears and recreates a temporary directory, so the export always starts from an empty folder. It
 * then exports the named pack into it through MainActivity.exportIconPack. A null name skips the
 * export, and any exception is shown as a toast on the UI thread.
 */
package app.iconedit

import android.widget.Toast
import com.galnerel.edit.studio.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun importIconPack(tempDir:File,activity:MainActivity,mainActivity:MainActivity,iconPackName:Ref.ObjectRef<String?>,targetDir:File?){
	try{
		//若已存在，先删除
		tempDir.takeIf{it.exists()}?.deleteRecursively()

		// 创建新的临时目录
		tempDir.mkdirs()

		iconPackName.element?.let{name->
			MainActivity.exportIconPack(activity,mainActivity,tempDir,name,targetDir)
		}
	}catch(e:Exception){
		activity.runOnUiThread{
			Toast.makeText(mainActivity,e.toString(),Toast.LENGTH_SHORT).show()
		}
	}
}
