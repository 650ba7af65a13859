/*
 * Lists AppInfo2 apps that can be added as controls in a RecyclerView, with an optional dark
 * style. Each bound row's action view gets a mode-0 ActionClickListener that carries the row
 * position, this adapter and the row's holder. A click then reads items and setting from this
 * adapter to store the app's component and refresh the controls.
 */
package app.controls;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;

import apps.AppInfo2;
import settings.ControlCenterControlsSetting;

public final class ControlsMoreAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public boolean darkMode;
    public ControlCenterControlsSetting setting;

    public final int getItemCount() {
        return this.items.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        return new ControlsMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.controls_more_item, viewGroup, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        ControlsMoreViewHolder controlsMoreViewHolder = (ControlsMoreViewHolder) viewHolder;
        // Dark colors are applied only when darkMode is set; the light look is whatever the row
        // layout defines.
        if (this.darkMode) {
            controlsMoreViewHolder.itemRoot.setBackgroundColor(-15263977);
            controlsMoreViewHolder.title.setTextColor(Color.WHITE);
        }
        controlsMoreViewHolder.title.setText(((AppInfo2) this.items.get(i2)).label);
        controlsMoreViewHolder.icon.setBackgroundDrawable(((AppInfo2) this.items.get(i2)).icon);
        // A fresh listener is made on each bind so it captures the position being bound now.
        controlsMoreViewHolder.actionView.setOnClickListener(new ActionClickListener(i2, this, 0, controlsMoreViewHolder));
    }

}
