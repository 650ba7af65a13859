package app.feed;

import androidx.fragment.app.Fragment;

/** The base of the store's tab pages (themes, wallpapers, live wallpapers). */
public class BaseFragment extends Fragment {
    public BaseFragment() {
    }
}
