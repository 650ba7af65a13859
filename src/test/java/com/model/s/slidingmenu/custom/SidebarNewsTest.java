/*
 * Tests the side bar's news card when a load yields no news: the card goes from its loading view
 * to its error view, hides the news and footer, wraps the container height and leaves its
 * last-load time at -1. Calling loadNews again shows loading again, since a failed load is not
 * remembered.
 */
package com.model.s.slidingmenu.custom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SidebarNewsTest {
    @Test
    public void newsCardShowsTheErrorWhenNoNewsLoadsAndTriesAgainNextTime() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        // Adding the card to the Launcher's drag layer attaches it to a window.
        SidebarTaboolaNews news = new SidebarTaboolaNews(launcher);
        ((ViewGroup) launcher.findViewById(com.model.s10.launcher.R.id.drag_layer)).addView(news);
        assertEquals(View.VISIBLE, news.loadingView.getVisibility());

        // Idling the looper lets the load finish, here without any news.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, news.loadingView.getVisibility());
        assertEquals(View.GONE, news.newsView.getVisibility());
        assertEquals(View.VISIBLE, news.errorView.getVisibility());
        assertEquals(View.INVISIBLE, news.footerView.getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, news.newsContainer.getLayoutParams().height);
        // A time of -1 marks that no successful load is stored.
        assertEquals(-1L, news.lastLoadTime);

        // A failed load is not remembered: the next call fetches again.
        news.loadNews();
        // The new call starts loading again and hides the error.
        assertEquals(View.VISIBLE, news.loadingView.getVisibility());
        assertEquals(View.GONE, news.errorView.getVisibility());
    }
}
