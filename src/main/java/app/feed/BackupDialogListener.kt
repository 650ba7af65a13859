package app.feed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.coroutineScope

/**
 * The icon-shape screen's preview grid: the theme's sample apps (fragment.themePreviews), each drawn
 * through the icon settings being edited (effectBitmap), or as the app's own icon until that is made.
 */
class BackupDialogListener(
    private val fragment: ShapeConfigFragment,
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Four columns, top to bottom. */
    val layoutManager: GridLayoutManager = GridLayoutManager(context, 4)

    /** The same gap around every cell. */
    val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val gap = (4 * context.resources.displayMetrics.density).toInt()
            outRect.set(gap, gap, gap, gap)
        }
    }

    /** Draws every preview through the fragment's icon settings (run off the main thread). */
    suspend fun loadPreviews() = coroutineScope {
        BitmapEffectContinuation(fragment).invoke(this)
    }

    override fun getItemCount(): Int = fragment.themePreviews.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(context)
        // Square cells: 90% of the screen width over the four columns.
        val size = (context.resources.displayMetrics.widthPixels * 0.9 / 4).toInt()
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val preview = fragment.themePreviews[position]
        (holder.itemView as ImageView).setImageBitmap(preview.effectBitmap ?: preview.bitmap)
    }
}
