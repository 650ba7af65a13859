package app.feed;

import androidx.fragment.app.Fragment;

/** The base of the store's tab pages (themes, wallpapers, live wallpapers). */
public class BaseFragment extends Fragment {
    /** Whether the tab shows its single feed page instead of its latest and category pages. */
    public boolean feedMode;

    public BaseFragment() {
    }

    /** The live wallpaper tab's name for feedMode. */
    public boolean getFeedEnabled() {
        return feedMode;
    }
}
