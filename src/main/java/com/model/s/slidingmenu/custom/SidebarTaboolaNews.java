package com.model.s.slidingmenu.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.model.s10.launcher.R;
import com.taboola.android.TBLClassicUnit;

import app.sidebar.TaboolaNewsListener;

/**
 * The sidebar's news card: a title, then a container that shows a spinner while news loads, the
 * news unit once it has loaded, or an error text, and a footer shown with the news. News is
 * fetched at most once per RELOAD_INTERVAL; a failed load (lastLoadTime -1) is retried on the
 * next call.
 */
public class SidebarTaboolaNews extends LinearLayout {
    public static final long RELOAD_INTERVAL = 30 * 60 * 1000L;

    public long lastLoadTime = 0L;
    public final TextView titleView;
    public final FrameLayout newsContainer;
    public final ProgressBar loadingView;
    public final TBLClassicUnit newsView;
    public final TextView errorView;
    public final TextView footerView;

    public SidebarTaboolaNews(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setText(R.string.news);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        newsContainer = new FrameLayout(context);
        loadingView = new ProgressBar(context);
        newsContainer.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        newsView = new TBLClassicUnit(context);
        newsView.setVisibility(GONE);
        newsContainer.addView(newsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        errorView = new TextView(context);
        errorView.setText(R.string.news_load_failed);
        errorView.setTextColor(Color.WHITE);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        newsContainer.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(newsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        footerView = new TextView(context);
        footerView.setText(R.string.news_footer);
        footerView.setTextColor(Color.WHITE);
        footerView.setVisibility(INVISIBLE);
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Fetches the news unless it was loaded less than RELOAD_INTERVAL ago. */
    public void loadNews() {
        long now = System.currentTimeMillis();
        if (lastLoadTime > 0 && now - lastLoadTime < RELOAD_INTERVAL) return;
        lastLoadTime = now;
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        newsView.setTBLClassicListener(new TaboolaNewsListener(this, newsContainer.getLayoutParams()));
        newsView.fetchContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadNews();
    }
}
