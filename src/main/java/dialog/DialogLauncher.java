package dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.model.s10.launcher.R;

/**
 * Kind 1: the tab bar of the store screen. Checking a tab shows its page (theme 0, wallpaper 1,
 * live wallpaper 2, mine 3), gives the theme and wallpaper tabs their title, and stores the tab
 * ("THEME", "WALLPAPER", "LIVE_WALLPAPER", "MINE") as the one the store reopens on (store_pref_file,
 * pref_last_display_tab).
 */
public final class DialogLauncher implements RadioGroup.OnCheckedChangeListener {
    public final Activity activity;
    public final int kind;

    public DialogLauncher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind != 1) return;
        int page;
        String name;
        int title = 0;
        if (checkedId == R.id.theme_tab) {
            page = 0;
            name = "THEME";
            title = R.string.play_theme_tab_title;
        } else if (checkedId == R.id.wallpaper_tab) {
            page = 1;
            name = "WALLPAPER";
            title = R.string.play_wallpaper_tab_title;
        } else if (checkedId == R.id.live_wallpaper_tab) {
            page = 2;
            name = "LIVE_WALLPAPER";
        } else if (checkedId == R.id.mine_tab) {
            page = 3;
            name = "MINE";
        } else {
            return;
        }
        View pager = activity.findViewById(R.id.view_pager);
        if (pager instanceof ViewPager2) {
            ViewPager2 viewPager = (ViewPager2) pager;
            if (viewPager.getAdapter() != null && page < viewPager.getAdapter().getItemCount()) {
                viewPager.setCurrentItem(page, false);
            }
        }
        View toolbar = activity.findViewById(R.id.toolbar);
        if (title != 0 && toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setTitle(title);
        }
        activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit()
                .putString("pref_last_display_tab", name).apply();
    }
}
