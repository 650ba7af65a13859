package app.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/**
 * A row of the chosen controls (controls_select_item): actionView removes the control; controlView
 * is the part of the row (rowView) whose touches the swipe list takes.
 */
public final class ControlsSelectViewHolder extends RecyclerView.ViewHolder {
    public final View itemRoot;
    public final View rowView;
    public final View controlView;
    public final TextView title;
    public final ImageView icon;
    public final View actionView;

    public ControlsSelectViewHolder(View view) {
        super(view);
        itemRoot = view.findViewById(R.id.view_content);
        rowView = view;
        controlView = itemRoot;
        title = view.findViewById(R.id.controls_title);
        icon = view.findViewById(R.id.controls_picture);
        actionView = view.findViewById(R.id.controls_operation);
    }
}
