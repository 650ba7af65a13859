/*
 * A long press on a pack row asks the user to confirm deleting that pack. Built-in packs are
 * refused and the handler returns false, so the press is not consumed. Confirming runs the
 * deletion on the IO dispatcher inside the activity's lifecycle scope, so the job is cancelled
 * when that scope ends.
 */
package app.iconedit

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.HomeActivity
import com.model.s10.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteIconPackListener(val adapter:IconConfigAdapter,val position:Int,val activity: HomeActivity):View.OnLongClickListener{
	override fun onLongClick(view:View):Boolean{
		if(adapter.items[position].title !in HomeActivity.iconPackNames){
			val context=view.context
			val config=adapter.items[position]
			MaterialAlertDialogBuilder(context, R.style.Lib_M3_Dark_Dialog).setTitle("删除 ${config.title}").setMessage(
				"确定要删除这个图标包吗？"
			).setPositiveButton("删除"){_,_->
				activity.lifecycleScope.launch(Dispatchers.IO){
					deleteIconPack(context,config)
				}
			}.setNegativeButton("取消",null).show()
			return true
		}
		return false
	}
}
