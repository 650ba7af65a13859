/*
 * Shows one wallpaper's detail: its title, download count, a favorite toggle and a two-column
 * staggered grid backed by WallpaperFeedAdapter. The wallpaper arrives serialized in the arguments
 * under wallpaper_data. Tag matching runs in an IO coroutine launched from the fragment's
 * MainScope over a copy of AppInitializer.wallpapers. WallpaperFilterTask then adds its picks to
 * items on the main thread.
 */
package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.launcher.ui.ClickRouter
import com.model.s10.launcher.R
import d6.SpacingItemDecoration
import app.iconpack.AppInitializer
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.binding.ItemViewHolder
import theme.data.WallpaperItem3

public class WallpaperDetailFragment : Fragment(), CoroutineScope {
    val scope: CoroutineScope = MainScope()
    lateinit var binding: ItemViewHolder
    val itemDecoration: SpacingItemDecoration = SpacingItemDecoration()
    /**
     * Two vertical columns.
     */
    val layoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    val adapter: WallpaperFeedAdapter = WallpaperFeedAdapter(this)
    lateinit var wallpaperData: WallpaperItem3
    val items: ArrayList<WallpaperItem3> = ArrayList()
    /**
     * Taken from scope, so launch here starts jobs in the MainScope's context unless a dispatcher
     * is passed.
     */
    override val coroutineContext: CoroutineContext = scope.coroutineContext

    public override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // requireArguments throws when there are no arguments, and the cast fails if
        // wallpaper_data is missing or of another type.
        wallpaperData = requireArguments().getSerializable("wallpaper_data") as WallpaperItem3
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_wp_detail_fragment, parent, false)
        // Emptied before each new filter run, since items lives as long as the fragment, not just
        // the view.
        items.clear()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(itemDecoration)
        wallpaperData.isFavorite = AppInitializer.isFavorite(context, wallpaperData.title)
        binding.favoriteIcon.setImageResource(if (wallpaperData.isFavorite) R.drawable.ic_love_selected else R.drawable.ic_love)
        binding.favoriteIcon.setOnClickListener(ClickRouter(this, 2))
        binding.downloadsText.text = wallpaperData.downloads.toString()
        binding.titleText.text = wallpaperData.title
        // A snapshot copy, so the background filter never iterates AppInitializer.wallpapers
        // itself.
        val allWallpapers = ArrayList(AppInitializer.wallpapers)
        Objects.toString(wallpaperData.tags)
        // The completion handler runs once the job ends, whether it completed, failed or was
        // cancelled.
        launch(Dispatchers.IO) { WallpaperFilterTask(allWallpapers, this@WallpaperDetailFragment).filter() }
            .invokeOnCompletion(androidx.room.support.c_2(this, 4))
        return binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit =
        super.onViewCreated(view, savedInstanceState)
}
