/*
 * Looks up the views of one addable-control row once, when the holder is built, so binding a row
 * needs no further searches of its layout.
 */
package app.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/** A row of the controls that can be added (controls_more_item); key is the row's context. */
public final class ControlsMoreViewHolder extends RecyclerView.ViewHolder {
    public final View itemRoot;
    public final TextView title;
    public final ImageView icon;
    public final View actionView;
    public final Context key;

    public ControlsMoreViewHolder(View view) {
        super(view);
        // Each field is null when the inflated layout has no view with that id.
        itemRoot = view.findViewById(R.id.view_content);
        title = view.findViewById(R.id.controls_title);
        icon = view.findViewById(R.id.controls_picture);
        actionView = view.findViewById(R.id.controls_operation);
        key = view.getContext();
    }
}
