package ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.model.s.slidingmenu.custom.SidebarTaboolaNews;
import com.model.s.slidingmenu.lib.SidebarLayoutCustom;

/**
 * Adds the news card to the sidebar page, at its place in the list (SidebarLayoutCustom posts it
 * once when its list names "news", after the other cards are built), with the cards' top and
 * side margins.
 */
public final class DelayedLayoutRunnable implements Runnable {
    public final SidebarLayoutCustom layout;
    public final int topMargin;
    public final int sideMargin;
    public final Context context;

    public DelayedLayoutRunnable(SidebarLayoutCustom layout, int topMargin, int sideMargin, Context context) {
        this.layout = layout;
        this.topMargin = topMargin;
        this.sideMargin = sideMargin;
        this.context = context;
    }

    @Override
    public void run() {
        if (layout.widgetContainer == null) return;
        SidebarTaboolaNews news = new SidebarTaboolaNews(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        params.leftMargin = sideMargin;
        params.rightMargin = sideMargin;
        layout.newsView = news;
        layout.widgetContainer.addView(news, Math.min(layout.newsIndex, layout.widgetContainer.getChildCount()), params);
        layout.addedWidgets.add(news);
    }
}
