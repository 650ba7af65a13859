package app.iconedit

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.model.s.launcher.widget.ActionClickListener
import databinding.ItemIconConfigBinding
import java.io.File

class IconConfigAdapter(
	val activity: HomeActivity
):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
	var items:List<IconConfig> =emptyList()

	// HomeActivity hands the loaded pack list over here.
	fun submitList(list:List<IconConfig>){
		items=list
		notifyDataSetChanged()
	}

	override fun getItemCount():Int{
		return items.size
	}

	/**
	 * Built-in packs first load their preview from assets. A preview.png in external storage with
	 * the same title then replaces it. The view is cleared first, so a pack with no preview shows
	 * none; decode failures are swallowed.
	 */
	override fun onBindViewHolder(holder:RecyclerView.ViewHolder,i:Int){
		(holder as IconViewHolder).run{
			val item=items[i]
			binding.title.text=item.title
			val isBuiltIn=item.title in HomeActivity.iconPackNames
			val preview=binding.preview
			preview.setImageDrawable(null)
			//内置图标包的预览图在assets中
			if(isBuiltIn){
				val context=adapter.activity
				runCatching{
					context.assets.open(item.title+"/preview.png").use{
						preview.setImageBitmap(BitmapFactory.decodeStream(it))
					}
				}
			}
			val context=itemView.context
			val title=item.title
			val externalFilesDir=context.getExternalFilesDir(null)
			val file=File("${externalFilesDir?.absolutePath}/icon_studio/configs/$title/preview.png")
			if(file.exists()){
				runCatching{
					preview.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
				}
			}

			binding.root.setOnClickListener(ActionClickListener(3,this,item))
			// The listener captures position i at bind time and reads items[i] when pressed.
			binding.root.setOnLongClickListener(DeleteIconPackListener(this@IconConfigAdapter,i,activity))
		}
	}

	override fun onCreateViewHolder(parent:ViewGroup,viewType:Int):RecyclerView.ViewHolder{
		val binding=ItemIconConfigBinding.inflate(LayoutInflater.from(parent.context),parent,false)
		return IconViewHolder(this@IconConfigAdapter, binding)
	}
}
