package app.sidebar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the sidebar editor's other cards (controls_more_item); SidebarMoreAdapter fills the
 * views in; operationView adds the card.
 */
public final class MoreItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public View operationView;
    public ImageView pictureView;
    public View contentLayout;
    public Context context;

    public MoreItemViewHolder(View view) {
        super(view);
    }
}
