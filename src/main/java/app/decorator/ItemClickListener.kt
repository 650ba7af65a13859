/*
 * Handles clicks on list items for several adapters: each listener stores an adapter, a payload
 * and an item position, and kind decides how onClick casts them. Kinds 0 and 1 toggle a single
 * selected option on a section or presenter and then refresh the old and new rows. Kind 2 either
 * selects an icon pack at once or downloads it first. The last branch opens the wallpaper set
 * screen or starts the wallpaper download, and the second constructor always routes there by
 * setting kind 3.
 */
package app.decorator

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHelper
import app.background.IconBackAdapter
import app.background.IconBackPresenter
import app.background.SliderListener
import app.customization.CustomizationOption
import app.iconpack.DownloadResultCallback
import app.iconpack.IconPackAdapter
import app.progress.WallpaperDownloader
import app.ui.download.DownloadDialogFragment
import app.util3.LauncherUtils
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.iconback.IconBackOption
import com.android.customization.model.iconpack.IconPack2Option
import com.welrovan.theme.store.WallpaperSetActivity
import com.lib.request.Request
import java.io.File
import store.ui.ImageLoadCallback
import store.ui.ProgressCallback
import theme.data.WallpaperItem3
import wallpaper.detail.BottomBarAdapter
import wallpaper.detail.WallpaperDownloadHolder
import wallpaper.detail.WallpaperPreviewHolder

// Click listener for list items; [kind] selects the adapter type that handles the click.
class ItemClickListener : View.OnClickListener {
    /**
     * Values 0, 1 and 2 pick the matching branch; 3 and any other value go to the wallpaper
     * branch.
     */
    val kind: Int
    val adapter: RecyclerView.Adapter<*>
    /**
     * onClick casts this to the option or download holder type that the kind expects.
     */
    val payload: Any
    /**
     * The position is fixed at construction, and onClick uses this stored value rather than asking
     * a view holder.
     */
    val position: Int

    constructor(adapter: RecyclerView.Adapter<*>, payload: CustomizationOption, position: Int, kind: Int) {
        this.kind = kind
        this.adapter = adapter
        this.payload = payload
        this.position = position
    }

    /**
     * This constructor always uses kind 3, so only the wallpaper branch ever sees this payload.
     */
    constructor(adapter: BottomBarAdapter, position: Int, payload: WallpaperDownloadHolder) {
        this.kind = 3
        this.adapter = adapter
        this.position = position
        this.payload = payload
    }

    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
            adapter as PreviewAdapter
            val recommendSection = adapter.section
                // oldIndex is the selected option's place in iconList, or -1 when nothing is
                // selected.
                val oldIndex = if (recommendSection.selectedOption != null) {
                    recommendSection.iconList.indexOf(recommendSection.selectedOption)
                } else {
                    -1
                }

                    val iconDecOption = recommendSection.selectedOption
                    val selectedOptions = recommendSection.selectedOptions
                    val option = payload as IconDecOption

                    // Tapping a different option makes it the only selection and refreshes the
                    // preview. Tapping the already selected option clears the selection and saves
                    // the now empty list.
                    if (iconDecOption != option) {
                        recommendSection.selectedOption = option
                        selectedOptions.clear()
                        selectedOptions.add(option)
                        IconDecSection.refreshPreview(recommendSection)
                    } else {
                        recommendSection.selectedOption = null
                        selectedOptions.clear()
                        recommendSection.presenter.saveDecorators(selectedOptions, IconDecCallback(recommendSection, 2))
                }
                // The old row is oldIndex / 2, so index 5 refreshes row 2. With no selection, -1 /
                // 2 truncates to 0.
                adapter.notifyItemChanged(oldIndex / 2)
                adapter.notifyItemChanged(position)
        }
            1 -> {
            adapter as IconBackAdapter
            val iconBackPresenter = adapter.presenter

                val oldIndex2 = if (iconBackPresenter.selectedOption != null) {
                    iconBackPresenter.options.indexOf(iconBackPresenter.selectedOption)
                } else {
                    -1
                }

                val iconBackOption = iconBackPresenter.selectedOption
                val selectedOptions2 = iconBackPresenter.selectedOptions
                val option = payload as IconBackOption

                if (iconBackOption != option) {
                    iconBackPresenter.selectedOption = option
                    selectedOptions2.clear()
                    selectedOptions2.add(option)
                    IconBackPresenter.reloadPreviews(iconBackPresenter)
                } else {
                    iconBackPresenter.selectedOption = null
                    selectedOptions2.clear()
                    val arrayList = ArrayList<IconBackOption>()
                    // Clearing the selection saves a one-item list rather than an empty one.
                    arrayList.add(IconBackOption(""))
                    iconBackPresenter.loader.saveOptions(arrayList, SliderListener(iconBackPresenter, 1))
                }
                // The old option's row is its index divided by columns; for example, index 7 with
                // 3 columns gives row 2.
                adapter.notifyItemChanged(oldIndex2 / iconBackPresenter.columns)
                adapter.notifyItemChanged(position)
        }
            2 -> {
            adapter as IconPackAdapter
            // The pack is read from the clicked view's tag, so the view must be non-null and
            // tagged with an IconPack2Option.
            val iconPack = view!!.tag as IconPack2Option

            val option = payload as IconPack2Option
            val adapterPosition = position
            // The four named packs, and any pack whose config already exists, are selected at
            // once; all other packs are downloaded first.
            if (TextUtils.equals(iconPack.name, "Default") || TextUtils.equals(iconPack.name, "Cube 3d") || TextUtils.equals(
                    iconPack.name, "Cube 3d 2"
                ) || TextUtils.equals(iconPack.name, "Default furry")
            ) {
                    adapter.selectIconPack(option, adapterPosition)
                } else if (LauncherUtils.configExists(adapter.owner.configs, iconPack.name)) {
                    adapter.selectIconPack(option, adapterPosition)
                } else {
                    val context = adapter.context
                    // The download target is a file named after the pack inside the icon config
                    // directory.
                    val zipFile = File(
                        LauncherUtils.getIconConfigDir(context)
                                + File.separator + iconPack.name
                    )
                    val downloadDialog = DownloadDialogFragment()
                    // The context must be an AppCompatActivity for the progress dialog to be
                    // shown.
                    downloadDialog.show(
                        (context as AppCompatActivity).supportFragmentManager, "download_dialog"
                    )
                    val downloadUrl = iconPack.download_url

                    // DownloadResultCallback is given the adapter, the dialog, the option and the
                    // position, so the download result can reach the adapter and the dialog.
                    Request.downloadResource(
                        adapter.context, downloadUrl, zipFile, DownloadResultCallback(adapter, downloadDialog, option, adapterPosition)
                    )
                }
        }
            else -> {
            adapter as BottomBarAdapter
            val wallpaperDetailPagerActivity = adapter.detailActivity
                // Nothing happens when the adapter has no detail activity.
                if (wallpaperDetailPagerActivity != null) {
                    val downloadHolder = payload as WallpaperDownloadHolder
                    val downloadProgressButton = downloadHolder.binding.progress
                        // The bean at this position must be a WallpaperItem3, and the header list
                        // must have a WallpaperPreviewHolder at the same position, or these casts
                        // throw.
                        val url = (wallpaperDetailPagerActivity.beans[position] as WallpaperItem3).url
                            val wallpaperPreviewHolder = wallpaperDetailPagerActivity.binding.headerRecyclerView.findViewHolderForAdapterPosition(position) as WallpaperPreviewHolder
                            val previewItemView = wallpaperPreviewHolder.previewView
                    if (previewItemView != null) {
                        // A loaded preview goes straight to the set screen. Otherwise the button
                        // enters state 1, the loading view is shown and the file download starts.
                        if (previewItemView.isLoaded) {
                            WallpaperSetActivity.start(wallpaperDetailPagerActivity, wallpaperDetailPagerActivity.beans[position] as WallpaperItem3)
                        } else {
                            downloadProgressButton.setState(1)
                            previewItemView.binding.loadingView.visibility = View.VISIBLE
                            WallpaperDownloader.download(url, ProgressCallback(wallpaperDetailPagerActivity, downloadProgressButton, previewItemView))
                            val request = com.bumptech.glide.c_2.d(wallpaperDetailPagerActivity).f(wallpaperDetailPagerActivity).j(url).r(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .F(ImageLoadCallback(wallpaperPreviewHolder, downloadProgressButton, wallpaperDetailPagerActivity, position)).t(
                                        previewItemView.binding.previewImage.drawable
                                    )
                                val previewImage = previewItemView.binding.previewImage
                                // previewImage is passed through checkNotNull before it is handed
                                // to the request.
                                AnalyticsHelper.checkNotNull(previewImage, "Argument must not be null")
                                ArrayList<Any>()
                                request.I(previewImage)

                        }
                    }
                }
        }

        }
    }
}
