/*
 * Lists the sidebar entries in the owning SidebarEditActivity's selectedItems list. Count and
 * order are read from that list on every call, so changes there show once the adapter is notified.
 * Each id string is mapped to a title and an icon, and the row's action view carries the id as its
 * tag together with a ClickDispatcher bound to this adapter. Rows come from two CompatAdapter
 * hooks: one inflates the item layout and the other wraps a view in a SidebarViewHolder.
 */
package app.sidebar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ClickDispatcher;
import app.recycler.CompatAdapter;
import com.model.s.slidingmenu.custom.SidebarEditActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class SidebarEditAdapter extends CompatAdapter {
    /**
     * Shared with the activity, whose selectedItems and darkMode are read on every bind rather
     * than copied.
     */
    public final SidebarEditActivity activity;

    public SidebarEditAdapter(SidebarEditActivity sidebarEditActivity) {
        this.activity = sidebarEditActivity;
    }

    @Override
    public int getItemCount() {
        return activity.selectedItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SidebarViewHolder recyclerViewHolder = (SidebarViewHolder) viewHolder;
        // Colours are only ever set on this path, never restored. In light mode the row keeps the
        // colours from its layout.
        if (activity.darkMode) {
            recyclerViewHolder.contentView.setBackgroundColor(-15263977);
            recyclerViewHolder.titleText.setTextColor(Color.WHITE);
        }
        ArrayList<String> sidebarIds = activity.selectedItems;
        // An id that matches no case leaves the holder's previous title and icon in place, but its
        // tag and listener are still updated. "weather_os14" and "weather" share one title and
        // icon.
        switch (sidebarIds.get(i)) {
            case "theme":
                recyclerViewHolder.titleText.setText(R.string.theme);
                recyclerViewHolder.iconView.setImageResource(R.drawable.desktop_theme);
                break;
            case "calendar":
                recyclerViewHolder.titleText.setText(R.string.os_calendar);
                recyclerViewHolder.iconView.setImageResource(R.drawable.ios_theme_calendar);
                break;
            case "clock":
                recyclerViewHolder.titleText.setText(R.string.analog_clock_widget);
                recyclerViewHolder.iconView.setImageResource(R.drawable.ios_theme_clock);
                break;
            case "recent":
                recyclerViewHolder.titleText.setText(R.string.recent_apps);
                recyclerViewHolder.iconView.setImageResource(R.drawable.side_bar_recent);
                break;
            case "weather_os14":
            case "weather":
                recyclerViewHolder.titleText.setText(R.string.weather_widget);
                recyclerViewHolder.iconView.setImageResource(R.drawable.weather_icon);
                break;
            case "news":
                recyclerViewHolder.titleText.setText(R.string.news);
                recyclerViewHolder.iconView.setImageResource(R.drawable.side_bar_news);
                break;
        }
        // The tag is set before the listener, so the view already carries the current id when a
        // click arrives. Rebinding a recycled holder replaces both.
        recyclerViewHolder.actionView.setTag(sidebarIds.get(i));
        recyclerViewHolder.actionView.setOnClickListener(new ClickDispatcher(this, 15));
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view) {
        return new SidebarViewHolder(view);
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup) {
        // The parent is passed only for its layout params; attachToRoot is false because
        // RecyclerView adds the row itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.controls_select_item, viewGroup, false);
    }
}
