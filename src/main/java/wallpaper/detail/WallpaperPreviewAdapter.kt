/*
 * Shows wallpaper thumbnails for the detail pager, followed by one trailing spacer. Binding sizes
 * each cell from dimension resources. If a local jpg exists in the wallpaper directory, it fills
 * the preview view from that file; otherwise it loads thumbUrl through Glide. The view is marked
 * selected accordingly. A click on a selected view opens WallpaperSetActivity. A click on an
 * unselected view shows the loading overlay, loads the full wallpaperUrl into the preview and
 * starts a download. Clicks do nothing while clickActivity is null.
 */
package wallpaper.detail

import analytics.AnalyticsHelper
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ads.parsing.BindingErrorMessages
import app.iconpack.AppInitializer
import app.progress.WallpaperDownloader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.WallpaperPreviewItemView
import com.model.s10.launcher.R
import drawable.PlaceholderDrawable
import java.io.File
import store.ui.WallpaperPreviewCallback
import store.ui.WallpaperPreviewUpdater
import theme.data.WallpaperItem3

class WallpaperPreviewAdapter(
    val context: WallpaperDetailPagerActivity,
    val items: ArrayList<WallpaperItem3>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    var clickActivity: WallpaperDetailPagerActivity? = null

    val itemWidth: Int =
        context.resources.getDimension(R.dimen.wp_detail_preview_item_width).toInt()
    val itemHeight: Int =
        context.resources.getDimension(R.dimen.wp_detail_preview_item_height).toInt()
    val marginLeft: Int =
        context.resources.getDimension(R.dimen.wp_detail_preview_margin_left).toInt()
    val extendGap: Int =
        context.resources.getDimension(R.dimen.wp_detail_preview_item_extend_normal_gap).toInt()
    /**
     * This is the horizontal offset that centres one item on the screen: a 1080-pixel screen with
     * a 300-pixel item gives 390.
     */
    val startOffset = (context.resources.displayMetrics.widthPixels - itemWidth) / 2f
    val showFooter: Boolean = true

    override fun getItemCount(): Int {
        // showFooter is always true, so 10 wallpapers give 11 positions, with the spacer at index
        // 10.
        return items.size + (if (showFooter) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // -1 marks the trailing spacer item
        if (position == items.size) return -1

        // Real items report the default type 0, which onCreateViewHolder turns into a
        // WallpaperPreviewItemView.
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val previewHolder: PreviewViewHolder = holder as PreviewViewHolder
        val viewType = getItemViewType(position)
        if (viewType == -1) {
            var lp = previewHolder.itemView.layoutParams

            // The spacer width is startOffset minus extendGap: 390 and 20 give a 370-pixel spacer
            // at itemHeight.
            val footerWidth = (startOffset - extendGap).toInt()

            if (lp == null) {
                lp = RecyclerView.LayoutParams(footerWidth, itemHeight)
            } else {
                lp.width = footerWidth
                lp.height = itemHeight
            }
            previewHolder.itemView.layoutParams = lp
        }
        val previewView = previewHolder.previewView
        // This block runs only when the holder has a preview view, and it then sizes the cell to
        // exactly itemWidth by itemHeight.
        if (previewView != null) {
            var lp = previewHolder.itemView.layoutParams
            if (lp == null) {
                lp = RecyclerView.LayoutParams(itemWidth, itemHeight)
            } else {
                lp.width = itemWidth
                lp.height = itemHeight
            }
            previewHolder.itemView.layoutParams = lp
            if (getItemViewType(position) != -1) {
                val item = items[position]
                previewView.position = position
                // Loading is skipped when the view already holds this item, so rebinding the same
                // item neither decodes nor fetches again.
                if (null != item && previewView.itemData != item) {
                    previewView.itemData = item
                    // A file named from item.name and ".jpg" counts as already downloaded. It is
                    // decoded directly and marks the view selected, and onClick later reads that
                    // flag to choose between opening and downloading.
                    val dir = File(AppInitializer.wallpaperDir)
                    if (!dir.exists()) dir.mkdir()
                    val filename = BindingErrorMessages.concat(item.name, ".jpg")
                    val file = File(dir, filename)
                    if (file.exists()) {
                        previewView.selected = true
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        previewView.binding.preview.setImageBitmap(bitmap)
                    } else {
                        previewView.selected = false
                        val url = item.thumbUrl
                        Glide.with(previewView.binding.preview).load(url)
                            .placeholder(PlaceholderDrawable(previewView.context))
                            .into(previewView.binding.preview);
                    }
                }
                // Pivot and scale are set on every bind. Every position except 0 is shrunk to
                // 0.9425 of full size, and position 0 is not rescaled here.
                previewView.pivotX = itemHeight.toFloat()
                previewView.pivotY = itemWidth.toFloat() / 2
                if (position != 0) {
                    previewView.scaleX = 0.9425f
                    previewView.scaleY = 0.9425f
                }
                previewView.setOnClickListener(this@WallpaperPreviewAdapter)
            }
        }
    }

    override fun onClick(view: View) {
        if (view is WallpaperPreviewItemView) {
            val activity = this.clickActivity
            if (activity != null) {
                view.position!!
                // selected is true only if the local jpg existed when this item was last loaded
                // into the view.
                if (view.selected) {
                    val data = view.itemData
                    WallpaperSetActivity.start(activity, data)
                } else {
                    view.binding.loadingView.visibility = View.VISIBLE
                    view.binding.loadingCover.visibility = View.VISIBLE
                    // SIZE_ORIGINAL on both axes loads the wallpaper at its source size rather
                    // than the view size. The current thumbnail stays as the placeholder until the
                    // full image arrives.
                    val requestBuilder: RequestBuilder<Drawable> = Glide.with(activity)
                        .asDrawable()
                        .load(view.itemData!!.wallpaperUrl)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    val request = requestBuilder
                        .listener(WallpaperPreviewCallback(view, 2))
                        .placeholder(view.binding.preview.drawable)
                    val imageView = view.binding.preview
                    AnalyticsHelper.checkNotNull(imageView, "Argument must not be null")
                    ArrayList<Any>()
                    request.into(imageView)

                    // The download starts right after the display request. WallpaperPreviewUpdater
                    // receives both the activity and this view.
                    WallpaperDownloader.download(
                        view.itemData!!.wallpaperUrl,
                        WallpaperPreviewUpdater(activity, view)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val options = BitmapFactory.Options()
        val holder: PreviewViewHolder
        // Type 0 is the real-item type. Any other type, which here is only the -1 spacer, becomes
        // an empty FrameLayout.
        if (viewType == 0) {
            val view = WallpaperPreviewItemView(context, null)
            holder = PreviewViewHolder(view)

        } else {
            val frameLayout = FrameLayout(context)
            holder = PreviewViewHolder(frameLayout)

        }
        return holder;
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val previewHolder = holder as PreviewViewHolder

        super.onViewRecycled(holder)
    }

}
