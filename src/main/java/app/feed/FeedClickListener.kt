/*
 * Handles like toggles in the wallpaper and theme feeds, selection in the color, decoration and
 * shape lists of the icon edit panel, and grid size picks in the folder configuration screen,
 * choosing the branch from an integer type code and casting three untyped payloads to what that
 * branch expects. Like branches keep three things in step: the item's in-memory flag and count,
 * the row's binding with its icon and count text, and the stored like state written through
 * AppInitializer or ThemeHelper. Panel branches move the adapter's selectedPosition, redraw the
 * old and new rows, and pass the picked value to the adapter's callback.
 */
package app.feed

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.LatestItemBinding
import app.binding.WallpaperFeedItemBinding
import app.iconpack.AppInitializer
import app.ralrorel.Analytics
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.view.ThemeFeedView
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment
import com.model.s.launcher.folder.FolderSuperConfigActivity
import com.model.s10.launcher.R
import store.ui.LatestThemeAdapter
import theme.data.ThemeDataBean
import theme.data.WallpaperItem3

/**
 * first, second and third change meaning with type and are cast only inside onClick, so a wrong
 * pairing fails when the view is clicked, not when the listener is built.
 */
class FeedClickListener(
    @JvmField val first: Any?,
    @JvmField val type: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            TYPE_WALLPAPER_DETAIL -> {
                val item = first as WallpaperItem3
                // The icon and stored state follow isLiked as it was before the click, and the
                // flag is flipped last: a liked item gets ic_love, is removed from the liked list
                // and stored as false, and only then has isLiked set to false.
                if (item.isLiked) {
                    (second as WallpaperFeedItemBinding).likeIcon.setImageResource(R.drawable.ic_love)
                    AppInitializer.removeLikedWallpaper((third as WallpaperDetailFragment).context, item)
                    AppInitializer.setWallpaperLiked(
                        (third as WallpaperDetailFragment).context, item.wallpaperName, false
                    )
                } else {
                    (second as WallpaperFeedItemBinding).likeIcon.setImageResource(R.drawable.ic_love_selected)
                    AppInitializer.addLikedWallpaper((third as WallpaperDetailFragment).context, item)
                    AppInitializer.setWallpaperLiked(
                        (third as WallpaperDetailFragment).context, item.wallpaperName, true
                    )
                }
                item.isLiked = !item.isLiked
                return
            }
            TYPE_THEME_FEED -> {
                // The stored like state from ThemeHelper, not the bean's isLike flag, decides the
                // direction. Liking raises themeLikeNum and shows it (41 becomes "42"), adds the
                // theme, saves the new count under the theme name, selects the icon, sets isLike,
                // logs "theme_click_favorite" and records true. Unliking removes the theme, lowers
                // and shows the count, clears isLike, resets the icon and records false, without
                // saving the count or logging. Either way the icon then plays like_icon_anim.
                if (!ThemeHelper.isLiked((first as ThemeFeedView).context, (second as ThemeDataBean).themeName)) {
                    (second as ThemeDataBean).themeLikeNum++
                    (third as LatestItemBinding).likeCount.text =
                        (second as ThemeDataBean).themeLikeNum.toString()
                    ThemeHelper.addLikedTheme(
                        (first as ThemeFeedView).context, second as ThemeDataBean
                    )
                    ThemeHelper.saveLikeNum(
                        (first as ThemeFeedView).context,
                        (second as ThemeDataBean).themeLikeNum,
                        (second as ThemeDataBean).themeName
                    )
                    (third as LatestItemBinding).likeIcon.setImageResource(R.drawable.ic_love_selected)
                    (second as ThemeDataBean).isLike = true
                    Analytics.onEvent(
                        (first as ThemeFeedView).context,
                        "theme_click_favorite"
                    )
                    ThemeHelper.setLiked(
                        (first as ThemeFeedView).context, (second as ThemeDataBean).themeName, true
                    )
                } else {
                    ThemeHelper.removeLikedTheme(
                        (first as ThemeFeedView).context, second as ThemeDataBean
                    )
                    (second as ThemeDataBean).themeLikeNum--
                    (third as LatestItemBinding).likeCount.text =
                        (second as ThemeDataBean).themeLikeNum.toString()
                    (second as ThemeDataBean).isLike = false
                    (third as LatestItemBinding).likeIcon.setImageResource(R.drawable.ic_love)
                    ThemeHelper.setLiked(
                        (first as ThemeFeedView).context, (second as ThemeDataBean).themeName, false
                    )
                }
                (third as LatestItemBinding).likeIcon.startAnimation(
                    AnimationUtils.loadAnimation(
                        (first as ThemeFeedView).context, R.anim.like_icon_anim
                    )
                )
                return
            }
            // Same steps as the theme feed branch, with the context taken from a
            // LatestThemeAdapter instead of a ThemeFeedView, so a change to one like flow has to
            // be made in both to keep the two lists alike.
            TYPE_THEME_LATEST -> {
                if (!ThemeHelper.isLiked(
                        (first as LatestThemeAdapter).context, (second as ThemeDataBean).themeName
                    )
                ) {
                    (second as ThemeDataBean).themeLikeNum++
                    (third as LatestItemBinding).likeCount.text =
                        (second as ThemeDataBean).themeLikeNum.toString()
                    ThemeHelper.addLikedTheme(
                        (first as LatestThemeAdapter).context, second as ThemeDataBean
                    )
                    ThemeHelper.saveLikeNum(
                        (first as LatestThemeAdapter).context,
                        (second as ThemeDataBean).themeLikeNum,
                        (second as ThemeDataBean).themeName
                    )
                    (third as LatestItemBinding).likeIcon.setImageResource(R.drawable.ic_love_selected)
                    (second as ThemeDataBean).isLike = true
                    Analytics.onEvent(
                        (first as LatestThemeAdapter).context,
                        "theme_click_favorite"
                    )
                    ThemeHelper.setLiked(
                        (first as LatestThemeAdapter).context, (second as ThemeDataBean).themeName, true
                    )
                } else {
                    ThemeHelper.removeLikedTheme(
                        (first as LatestThemeAdapter).context, second as ThemeDataBean
                    )
                    (second as ThemeDataBean).themeLikeNum--
                    (third as LatestItemBinding).likeCount.text =
                        (second as ThemeDataBean).themeLikeNum.toString()
                    (second as ThemeDataBean).isLike = false
                    (third as LatestItemBinding).likeIcon.setImageResource(R.drawable.ic_love)
                    ThemeHelper.setLiked(
                        (first as LatestThemeAdapter).context, (second as ThemeDataBean).themeName, false
                    )
                }
                (third as LatestItemBinding).likeIcon.startAnimation(
                    AnimationUtils.loadAnimation(
                        (first as LatestThemeAdapter).context, R.anim.like_icon_anim
                    )
                )
                return
            }
            TYPE_PANEL_ICON_COLOR -> {
                // While refreshLing is set on the dialog, each panel branch drops the click before
                // touching any selection.
                if ((first as ColorIconEditBottomDialogFragment).refreshLing) return
                val holder =
                    (second as ColorIconEditBottomDialogFragment.ColorAdapter.ColorViewHolder)
                val position: Int = holder.adapterPosition
                // NO_POSITION: the holder is no longer bound to an adapter item, so there is
                // nothing to select.
                if (position == RecyclerView.NO_POSITION) return
                val adapter = (third as ColorIconEditBottomDialogFragment.ColorAdapter)
                // origin keeps the old selection so both rows can be redrawn: with row 2 selected
                // and row 5 tapped, rows 2 and 5 are rebound, 2 as unselected and 5 as selected,
                // then onColorClick gets colors[5]. Tapping the row already selected notifies that
                // one row twice.
                val origin: Int = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(origin)
                adapter.notifyItemChanged(adapter.selectedPosition)
                (adapter.onColorClick)(adapter.colors.get(position))
            }
            TYPE_PANEL_ICON_DECORATION -> {
                if ((first as ColorIconEditBottomDialogFragment).refreshLing) return
                val holder =
                    (second as ColorIconEditBottomDialogFragment.DecorationAdapter.DecorationViewHolder)
                val position: Int = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                // Same selection steps as the color list, but the picked value comes from
                // flattenedItems at the adapter position.
                val adapter = (third as ColorIconEditBottomDialogFragment.DecorationAdapter)
                val origin: Int = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(origin)
                adapter.notifyItemChanged(adapter.selectedPosition)
                (adapter.onDecorationClick)(adapter.flattenedItems.get(position))
                return
            }
            TYPE_PANEL_ICON_SHAPE -> {
                if ((first as ColorIconEditBottomDialogFragment).refreshLing) return
                val holder =
                    (second as ColorIconEditBottomDialogFragment.ShapeAdapter.ShapeViewHolder)
                val position: Int = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                // The shape list repeats the same steps and passes shapes[position] to
                // onShapeClick.
                val adapter = (third as ColorIconEditBottomDialogFragment.ShapeAdapter)
                val origin: Int = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(origin)
                adapter.notifyItemChanged(adapter.selectedPosition)
                (adapter.onShapeClick)(adapter.shapes.get(position))
                return
            }
            else -> {
                (first as com.model.s.launcher.folder.CfgItem)
                (second as FolderSuperConfigActivity).folderSuperLayout.updateGridLayout(
                    (first as com.model.s.launcher.folder.GridItem).spanX,
                    (first as com.model.s.launcher.folder.GridItem).spanY
                )
                (third as FolderSuperConfigActivity.CfgAdapter).notifyDataSetChanged()
            }
        }
    }

    /**
     * Any other code goes to the else branch of onClick: first is checked as a CfgItem and read as
     * a GridItem whose spanX and spanY resize the folder layout of the FolderSuperConfigActivity
     * in second, and then the CfgAdapter in third is fully refreshed.
     */
    companion object {
        private const val TYPE_WALLPAPER_DETAIL = 0
        private const val TYPE_THEME_FEED = 1
        private const val TYPE_THEME_LATEST = 2
        private const val TYPE_PANEL_ICON_COLOR = 3
        private const val TYPE_PANEL_ICON_DECORATION = 4
        private const val TYPE_PANEL_ICON_SHAPE = 5
    }
}
