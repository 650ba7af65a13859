/*
 * Lists the ids in the owning SidebarEditActivity's moreItems list as rows with a title, a picture
 * and an operation view. Size and content are read from moreItems on each call, so changes there
 * show once the adapter is notified. onCreateViewHolder looks up every child view once and stores
 * them, with the row's context, in a MoreItemViewHolder. onBindViewHolder then fills those views
 * and attaches an ActionClickListener that receives mode 5, this adapter and the holder.
 */
package app.sidebar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.iconmask.ActionClickListener;
import com.model.s.slidingmenu.custom.SidebarEditActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class SidebarMoreAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the activity, whose moreItems and darkMode are read on every bind rather than
     * copied.
     */
    public final SidebarEditActivity activity;

    public SidebarMoreAdapter(SidebarEditActivity sidebarEditActivity) {
        this.activity = sidebarEditActivity;
    }

    @Override
    public int getItemCount() {
        return activity.moreItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MoreItemViewHolder moreItemViewHolder = (MoreItemViewHolder) viewHolder;
        // Dark colours are only set, never reset. A holder shown in light mode keeps the colours
        // from controls_more_item.
        if (activity.darkMode) {
            moreItemViewHolder.contentLayout.setBackgroundColor(-15263977);
            moreItemViewHolder.titleText.setTextColor(Color.WHITE);
        }
        ArrayList<String> sidebarIds = activity.moreItems;
        // Unlike SidebarEditAdapter, this switch also handles "wallpaper". An id matching no case
        // leaves the holder's previous title and picture, while its tag and listener are still
        // replaced.
        switch (sidebarIds.get(i)) {
            case "theme":
                moreItemViewHolder.titleText.setText(R.string.theme);
                moreItemViewHolder.pictureView.setImageResource(R.drawable.desktop_theme);
                break;
            case "wallpaper":
                moreItemViewHolder.titleText.setText(R.string.desktop_wallpaper);
                moreItemViewHolder.pictureView.setImageResource(R.drawable.desktop_wallpaper);
                break;
            case "calendar":
                moreItemViewHolder.titleText.setText(R.string.os_calendar);
                moreItemViewHolder.pictureView.setImageResource(R.drawable.ios_theme_calendar);
                break;
            case "clock":
                moreItemViewHolder.titleText.setText(R.string.analog_clock_widget);
                moreItemViewHolder.pictureView.setImageResource(R.drawable.ios_theme_clock);
                break;
            case "recent":
                moreItemViewHolder.titleText.setText(R.string.recent_apps);
                moreItemViewHolder.pictureView.setImageResource(R.drawable.side_bar_recent);
                break;
            case "weather_os14":
            case "weather":
                moreItemViewHolder.titleText.setText(R.string.weather_widget);
                moreItemViewHolder.pictureView.setImageResource(R.drawable.weather_icon);
                break;
            case "news":
                moreItemViewHolder.titleText.setText(R.string.news);
                moreItemViewHolder.pictureView.setImageResource(R.drawable.side_bar_news);
                break;
        }
        // The id is stored as the operation view's tag before the listener is attached. On each
        // bind a new listener is given the current holder, so a recycled holder never keeps the
        // listener of an earlier row.
        moreItemViewHolder.operationView.setTag(sidebarIds.get(i));
        moreItemViewHolder.operationView.setOnClickListener(new ActionClickListener(
                5, SidebarMoreAdapter.this, moreItemViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for its layout params; attachToRoot is false because
        // RecyclerView adds the row itself.
        MoreItemViewHolder moreItemViewHolder = new MoreItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.controls_more_item, viewGroup, false));
        moreItemViewHolder.titleText = moreItemViewHolder.itemView.findViewById(R.id.controls_title);
        moreItemViewHolder.operationView = moreItemViewHolder.itemView.findViewById(R.id.controls_operation);
        moreItemViewHolder.pictureView = moreItemViewHolder.itemView.findViewById(R.id.controls_picture);
        moreItemViewHolder.contentLayout = moreItemViewHolder.itemView.findViewById(R.id.view_content);
        // Cached from the inflated view so later code can use it without going through itemView.
        moreItemViewHolder.context = moreItemViewHolder.itemView.getContext();
        return moreItemViewHolder;
    }
}
