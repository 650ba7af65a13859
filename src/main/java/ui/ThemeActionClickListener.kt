package ui

import android.view.View
import android.view.animation.AnimationUtils
import app.ralrorel.Analytics
import com.model.s10.launcher.R
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.ThemeDetailActivity
import common.ThemePreviewStarter

/**
 * The buttons of a theme's detail screen. Kind 0 is the like icon: it toggles the like kept by
 * ThemeHelper (the stored state decides, not the bean), moves the count by one and stores it.
 * Any other kind is the download button: a theme already on the device opens its preview,
 * otherwise the download starts.
 */
class ThemeActionClickListener(private val activity: ThemeDetailActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val theme = activity.dataBean
        val binding = activity.binding
        if (kind == 0) {
            if (!ThemeHelper.isLiked(activity, theme.themeName)) {
                theme.themeLikeNum++
                ThemeHelper.addLikedTheme(activity, theme)
                ThemeHelper.saveLikeNum(activity, theme.themeLikeNum, theme.themeName)
                ThemeHelper.setLiked(activity, theme.themeName, true)
                theme.isLike = true
                binding.likeIcon.setImageResource(R.drawable.ic_love_selected)
                Analytics.onEvent(activity, "theme_click_favorite")
            } else {
                theme.themeLikeNum--
                ThemeHelper.removeLikedTheme(activity, theme)
                ThemeHelper.saveLikeNum(activity, theme.themeLikeNum, theme.themeName)
                ThemeHelper.setLiked(activity, theme.themeName, false)
                theme.isLike = false
                binding.likeIcon.setImageResource(R.drawable.ic_love)
            }
            binding.likeCount.text = theme.themeLikeNum.toString()
            binding.likeIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.like_icon_anim))
        } else if (activity.isThemeDownloaded()) {
            ThemePreviewStarter.startPreview(activity, theme)
        } else {
            activity.downloadTheme()
        }
    }
}
