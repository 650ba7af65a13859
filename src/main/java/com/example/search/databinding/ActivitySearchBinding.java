/*
 * Inflates R.layout.activity_search without a parent and looks up each child view by id once,
 * keeping it in a public final field so SearchActivity can use the views without repeated lookups.
 * The layout's root must be a LinearLayout, because inflate casts it to one.
 */
package com.example.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.model.s10.launcher.R;

/** View binding of R.layout.activity_search, written by hand. */
public final class ActivitySearchBinding implements ViewBinding {
    private final LinearLayout root;
    public final EditText searchEdit;
    public final View historyLayout;
    public final LinearLayout historyContainer;
    public final View hotLayout;
    public final LinearLayout hotWordContainer;
    public final View resultLayout;
    public final RecyclerView resultList;
    public final TextView resultEmpty;
    /** The top-sites list, hidden until DispatchRunnable kind 18 finds sites to show. */
    public final View topSitesContainer;
    /** Clears the query (ClickRouter kind 11). */
    public final View clearButton;

    /**
     * Every lookup runs from the freshly inflated root, and the final fields never change
     * afterward. An id the layout lacks leaves its field null, which only shows when that field is
     * used.
     */
    private ActivitySearchBinding(LinearLayout root) {
        this.root = root;
        searchEdit = root.findViewById(R.id.search_edit);
        historyLayout = root.findViewById(R.id.search_history_layout);
        historyContainer = root.findViewById(R.id.search_history_container);
        hotLayout = root.findViewById(R.id.search_hot_layout);
        hotWordContainer = root.findViewById(R.id.search_hot_word_container);
        resultLayout = root.findViewById(R.id.search_result_layout);
        resultList = root.findViewById(R.id.search_result_list);
        resultEmpty = root.findViewById(R.id.search_result_empty);
        topSitesContainer = root.findViewById(R.id.search_top_sites_container);
        clearButton = root.findViewById(R.id.search_clear);
    }

    /**
     * With no parent and attach false, the root is returned detached; SearchActivity attaches it
     * through setContentView(getRoot()).
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return new ActivitySearchBinding((LinearLayout) inflater.inflate(R.layout.activity_search, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
