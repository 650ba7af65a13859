package app.sidebar;

import android.view.ViewGroup;

import com.model.s.slidingmenu.custom.SidebarTaboolaNews;
import com.taboola.android.listeners.TBLClassicListener;

/**
 * Switches the sidebar news block between its loaded and error states. Both callbacks change the
 * same shared params object and then reapply it, so the container lays itself out again.
 */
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
        news.lastLoadTime = -1L;
        ViewGroup.LayoutParams layoutParams = params;
        layoutParams.height = -2;
        news.newsContainer.setLayoutParams(layoutParams);
        news.loadingView.setVisibility(8);
        news.newsView.setVisibility(8);
        news.errorView.setVisibility(0);
        news.footerView.setVisibility(4);
    }

    @Override
    public final void onAdReceiveSuccess() {
        super.onAdReceiveSuccess();
        news.loadingView.setVisibility(8);
        news.errorView.setVisibility(8);
        news.newsView.setVisibility(0);
        ViewGroup.LayoutParams params = this.params;
        params.height = -1;
        this.news.newsContainer.setLayoutParams(params);
        this.news.footerView.setVisibility(0);
    }
}
