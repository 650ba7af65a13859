package searchtask;

import com.example.search.SearchActivity;

/** Loads the search screen's top sites (DispatchRunnable kind 18). */
public final class TopSitesLoader {
    public final SearchActivity activity;

    public TopSitesLoader(SearchActivity activity) {
        this.activity = activity;
    }
}
