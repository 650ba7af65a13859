/*
 * Holds no theme data of its own: the count, each bound cell and each click read the fragment's
 * theme list and selected index through ThemeSelectFragment's static accessors. A bind fills the
 * cell's thumbnail, name and selected state; a click writes the new index back to the fragment and
 * rebinds only the old and new cells.
 */
package com.model.s.launcher.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/**
 * The guide's theme list: one cell per built-in theme of the fragment (thumbnail and name), the
 * picked one shown selected. Constructing it installs it on the given list.
 */
final class ThemeSelectFragment$Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ThemeSelectFragment fragment;

    ThemeSelectFragment$Adapter(ThemeSelectFragment fragment, RecyclerView list) {
        this.fragment = fragment;
        // Two cells per row.
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 2));
        list.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        // Read from the fragment on every call; the positions given to onBindViewHolder index this
        // same list.
        return ThemeSelectFragment.getThemeInfoList(fragment).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_select_item_layout, parent, false);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeSelectFragment$ThemeInfo info = (ThemeSelectFragment$ThemeInfo) ThemeSelectFragment.getThemeInfoList(fragment).get(position);
        View item = holder.itemView;
        Context context = item.getContext();
        ImageView thumb = item.findViewById(R.id.theme_select_thumb);
        // getIdentifier gives 0 when no drawable of that name exists in this package.
        int thumbId = context.getResources().getIdentifier(info.thumbnailName, "drawable", context.getPackageName());
        // A thumbnail that the build does not ship falls back to the theme's wallpaper.
        thumb.setImageResource(thumbId != 0 ? thumbId : info.wallpaperId);
        ((TextView) item.findViewById(R.id.theme_select_name)).setText(info.themeName);
        item.setSelected(position == ThemeSelectFragment.getSelected(fragment));
        item.setOnClickListener(v -> {
            int old = ThemeSelectFragment.getSelected(fragment);
            // Taken at click time rather than from the bound position, since the cell may have
            // moved since binding; NO_POSITION or a tap on the already selected cell changes
            // nothing.
            int now = holder.getBindingAdapterPosition();
            if (now == RecyclerView.NO_POSITION || now == old) return;
            ThemeSelectFragment.setSelected(fragment, now);
            // Example: with cell 1 selected, a tap on cell 3 stores 3 and rebinds cells 1 and 3,
            // which redraws both selected states.
            notifyItemChanged(old);
            notifyItemChanged(now);
        });
    }
}
