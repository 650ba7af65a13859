/*
 * Picks up to ten random wallpapers that share at least one tag with the owner's wallpaper and
 * adds them to owner.items on the main thread.
 */
package app.feed

import android.os.Handler
import android.os.Looper
import theme.data.WallpaperItem3

public class WallpaperFilterTask(
    private val allWallpapers: List<WallpaperItem3>,
    private val owner: WallpaperDetailFragment
) {
    public fun filter(): Boolean {
        val filtered = ArrayList<WallpaperItem3>()
        for (theme in allWallpapers) {
            val tags = owner.wallpaperData.tags
            for (tag in tags) {
                if (theme.tags.contains(tag)) {
                    filtered.add(theme)
                    break
                }
            }
        }
        // With 3 matches, all 3 are kept in shuffled order; with 25 matches, a random 10 are kept.
        val chosen = filtered.shuffled().subList(0, 10.coerceAtMost(filtered.size))
        if (Looper.myLooper() == Looper.getMainLooper()) return owner.items.addAll(chosen)
        // Off the main thread the add is posted, and the return value only reports whether
        // anything was chosen.
        Handler(Looper.getMainLooper()).post { owner.items.addAll(chosen) }
        return chosen.isNotEmpty()
    }
}
