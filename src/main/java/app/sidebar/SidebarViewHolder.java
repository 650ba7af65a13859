/*
 * Looks up the four views of a chosen-card row once, in the constructor, so the adapter can bind
 * each row without searching its layout again.
 */
package app.sidebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/** A row of the sidebar editor's chosen cards (controls_select_item): actionView takes the card off. */
public final class SidebarViewHolder extends RecyclerView.ViewHolder {
    public final View contentView;
    public final TextView titleText;
    public final ImageView iconView;
    public final View actionView;

    public SidebarViewHolder(View view) {
        super(view);
        // findViewById returns null when the inflated layout lacks that id, and the final fields
        // keep whatever this lookup found.
        contentView = view.findViewById(R.id.view_content);
        titleText = view.findViewById(R.id.controls_title);
        iconView = view.findViewById(R.id.controls_picture);
        actionView = view.findViewById(R.id.controls_operation);
    }
}
