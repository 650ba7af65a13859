package app.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import searchtask.TopSitesLoader;

/**
 * The site list of the search home page, one row per site title, in the order of the search screen's
 * site list (a row's position indexes that list). helper reaches the search screen.
 */
public class SearchPageAdapter extends RecyclerView.Adapter<SearchItemHolder> {
    public final TopSitesLoader helper;
    public final List<CharSequence> titles = new ArrayList<>();

    public SearchPageAdapter(TopSitesLoader helper) {
        this.helper = helper;
    }

    @Override
    public SearchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchItemHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SearchItemHolder holder, int position) {
        if (holder.title != null) {
            holder.title.setText(titles.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /** The sites of the list (app.info.SiteInfo): the search screen's siteList (DispatchRunnable kind 18). */
    public List items = new ArrayList();
}
