/*
 * Feeds a RecyclerView of colour pages, one page per item, from the option lists held by a
 * ColorSectionController. The controller's grouped, showRecent and showCustom flags, plus this
 * adapter's expanded flag, decide both how many pages exist and which list each page shows. Each
 * page is handed to ColorSectionController.bindPage together with the shared selected index. Every
 * item uses the same layout, whose resource id also serves as the view type.
 */
package com.android.customization.model.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.PageIndicator;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class ColorPagesAdapter extends RecyclerView.Adapter<ColorSectionViewHolder> {
    /**
     * The selection index passed unchanged to every bindPage call; nothing in this adapter changes
     * it.
     */
    public int selected;
    public final int pageCount;
    public boolean expanded;
    public final ColorSectionController section;

    public ColorPagesAdapter(ColorSectionController section) {
        super();
        this.section = section;
        // Fixed at two pages: position 0 shows the default options and position 1 the custom
        // options, the split onBindViewHolder uses in that mode.
        pageCount = 2;
    }

    @Override
    public final int getItemCount() {
        ColorSectionController section = this.section;
        if (section.grouped) {
            return section.groups.size();
        }
        // With neither recent nor custom shown, the default and custom lists get a page each; any
        // other ungrouped mode fits on a single page.
        if (!section.showRecent && !section.showCustom) {
            return pageCount;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(ColorSectionViewHolder holder, int position) {
        ColorSectionController section = this.section;
        if (section.grouped) {
            // The group key at this position looks up that group's own option list.
            ArrayList list = (ArrayList) section.groupedOptions.get(section.groups.get(position));
            RecyclerView r = holder.pageContainer;
            int selected = this.selected;
            ColorSectionController.bindPage(this.section, r, selected, position, list, holder.pageIndicator);
        } else if (section.showRecent) {
            // A new list puts the recent options first and the defaults after them, without
            // changing either source list.
            ArrayList list = new ArrayList<>(section.recentOptions);
            list.addAll(section.defaultOptions);
            RecyclerView r = holder.pageContainer;
            int selected = this.selected;
            ColorSectionController.bindPage(this.section, r, selected, position, list, holder.pageIndicator);
        } else if (section.showCustom && expanded) {
            RecyclerView r = holder.pageContainer;
            int selected = this.selected;
            ColorSectionController.bindPage(this.section, r, selected, position, section.customOptions, holder.pageIndicator);
        } else if (position != 0) {
            // Only positions 0 and 1 exist in the two-page mode; any other position is left
            // unbound.
            if (position != 1) {
                return;
            }
            RecyclerView r = holder.pageContainer;
            int selected = this.selected;
            ColorSectionController.bindPage(this.section, r, selected, position, section.customOptions, holder.pageIndicator);
        } else {
            RecyclerView r = holder.pageContainer;
            int selected = this.selected;
            ColorSectionController.bindPage(this.section, r, selected, position, section.defaultOptions, holder.pageIndicator);
        }
    }

    @Override
    public final ColorSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ColorSectionViewHolder holder = new ColorSectionViewHolder(view);
        RecyclerView pageContainer = view.findViewById(R.id.color_page_container);
        holder.pageContainer = pageContainer;
        PageIndicator indicator = view.findViewById(R.id.color_page_indicator);
        holder.pageIndicator = indicator;
        indicator.setVisibility(View.VISIBLE);

        ContentDescriptionDelegate itemDelegate =
                new ContentDescriptionDelegate("ColorSectionController_itemView");
        view.setAccessibilityDelegate(itemDelegate);

        ContentDescriptionDelegate containerDelegate =
                new ContentDescriptionDelegate("ColorSectionController_container");
        pageContainer.setAccessibilityDelegate(containerDelegate);

        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        return R.layout.color_pages_view;
    }
}
