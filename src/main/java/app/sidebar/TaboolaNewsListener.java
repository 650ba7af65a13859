/*
 * Switches a SidebarTaboolaNews card between its error state and its news state when the Taboola
 * classic widget reports a failed or successful fetch. Both paths change the same LayoutParams
 * object given at construction and apply it to the news container, so whichever callback ran last
 * decides the container's height.
 */
package app.sidebar;

import android.view.View;
import android.view.ViewGroup;

import com.model.s.slidingmenu.custom.SidebarTaboolaNews;
import com.taboola.android.listeners.TBLClassicListener;

public final class TaboolaNewsListener extends TBLClassicListener {
    public final SidebarTaboolaNews news;
    public final ViewGroup.LayoutParams params;

    public TaboolaNewsListener(SidebarTaboolaNews news, ViewGroup.LayoutParams params) {
        this.news = news;
        this.params = params;
    }

    @Override
    public final void onAdReceiveFail(String reason) {
        super.onAdReceiveFail(reason);
        // Sets lastLoadTime on the news card to -1 when a fetch fails.
        news.lastLoadTime = -1L;
        ViewGroup.LayoutParams layoutParams = params;
        // On failure the container wraps its content, so only the error view takes up space.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        news.newsContainer.setLayoutParams(layoutParams);
        news.loadingView.setVisibility(View.GONE);
        news.newsView.setVisibility(View.GONE);
        news.errorView.setVisibility(View.VISIBLE);
        // INVISIBLE hides the footer but still keeps its space in the layout.
        news.footerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdReceiveSuccess() {
        super.onAdReceiveSuccess();
        news.loadingView.setVisibility(View.GONE);
        news.errorView.setVisibility(View.GONE);
        news.newsView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = this.params;
        // On success the container fills its parent to make room for the loaded news.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.news.newsContainer.setLayoutParams(params);
        this.news.footerView.setVisibility(View.VISIBLE);
    }
}
