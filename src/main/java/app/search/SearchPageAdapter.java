package app.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.iconmask.ActionClickListener;
import app.info.SiteInfo;
import searchtask.TopSitesLoader;

/**
 * The site list of the search home page, one row per site, in the order of the search screen's
 * site list (a row's position indexes that list). helper reaches the search screen.
 */
public class SearchPageAdapter extends RecyclerView.Adapter<SearchItemHolder> {
    public final TopSitesLoader helper;

    public SearchPageAdapter(TopSitesLoader helper) {
        this.helper = helper;
    }

    @Override
    public SearchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchItemHolder(new TextView(parent.getContext()));
    }

    /** Shows the site's url; a tap opens it (app.iconmask.ActionClickListener kind 7). */
    @Override
    public void onBindViewHolder(SearchItemHolder holder, int position) {
        if (holder.title != null) {
            holder.title.setText(((SiteInfo) items.get(position)).url);
        }
        holder.itemView.setOnClickListener(new ActionClickListener(7, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The sites of the list (app.info.SiteInfo): the search screen's siteList (DispatchRunnable kind 18). */
    public List items = new ArrayList();
}
