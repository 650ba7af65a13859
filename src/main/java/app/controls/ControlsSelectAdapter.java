/*
 * Lists AppInfo2 apps as control rows, showing each label and icon with an optional dark style. It
 * builds on BaseContentAdapter, which splits row creation into inflating the content view and
 * wrapping a given view in a ControlsSelectViewHolder. Binding mirrors the add-controls list, but
 * each action view gets a ControlsClickListener instead.
 */
package app.controls;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import adapters.BaseContentAdapter;

import java.util.ArrayList;

import apps.AppInfo2;
import settings.ControlCenterControlsSetting;

public final class ControlsSelectAdapter extends BaseContentAdapter {

    public ArrayList items;
    public boolean darkMode;
    public ControlCenterControlsSetting setting;

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Only wraps the view it is handed; the row layout itself comes from onCreateContentView.
     */
    public final RecyclerView.ViewHolder onCompatCreateViewHolder(View view) {
        return new ControlsSelectViewHolder(view);
    }

    public final View onCreateContentView(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.controls_select_item, viewGroup, false);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        ControlsSelectViewHolder controlsSelectViewHolder = (ControlsSelectViewHolder) viewHolder;
        if (this.darkMode) {
            controlsSelectViewHolder.itemRoot.setBackgroundColor(-15263977);
            controlsSelectViewHolder.title.setTextColor(Color.WHITE);
        }
        controlsSelectViewHolder.title.setText(((AppInfo2) this.items.get(i2)).label);
        controlsSelectViewHolder.icon.setImageDrawable(((AppInfo2) this.items.get(i2)).icon);
        // The arguments follow the same order as the four-argument ActionClickListener: position,
        // adapter, mode 0, holder.
        controlsSelectViewHolder.actionView.setOnClickListener(new ControlsClickListener(i2, this, 0, controlsSelectViewHolder));
    }
}
