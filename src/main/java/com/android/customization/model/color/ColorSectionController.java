package com.android.customization.model.color;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * The picker's colour section: the options chosen (selectedOptions, the first of them as
 * selectedOption), the page shown (selection), the loader that applies them, and whether a colour
 * goes to every icon (applyAllIcons). dataHolder's value tells the section's view whether the
 * colour feature is on; activeEvent is the apply that is still running, if any.
 */
public class ColorSectionController {
    public static Object activeEvent;

    public ColorLoader loader;
    public boolean applyAllIcons;
    public final ArrayList<ColorOption> selectedOptions = new ArrayList<>();
    public ColorOption selectedOption;
    public Object selection;
    public final DataHolder dataHolder = new DataHolder();

    public ColorSectionController(ColorLoader loader) {
        this.loader = loader;
    }

    /** Holds the section's on/off state for its view to observe. */
    public static final class DataHolder {
        private final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

        public MutableLiveData<Boolean> getLiveData() {
            return liveData;
        }
    }

    /** Page sets: custom options grouped by tag (groups, in order, and their options), the recent ones first, or only the custom ones. */
    public boolean grouped;
    public boolean showRecent;
    public boolean showCustom;
    public final ArrayList<String> groups = new ArrayList<>();
    public final java.util.HashMap<String, ArrayList<ColorOption>> groupedOptions = new java.util.HashMap<>();
    public final ArrayList<ColorOption> recentOptions = new ArrayList<>();
    public final ArrayList<ColorOption> defaultOptions = new ArrayList<>();
    public final ArrayList<ColorOption> customOptions = new ArrayList<>();
    /** The lists of options on screen; primaryHolder is the one tapped last. */
    public final java.util.HashSet<list.ListAdapterHolder> holders = new java.util.HashSet<>();
    public list.ListAdapterHolder primaryHolder;

    /**
     * Shows one page's options in its grid (four to a row, the chosen ones outlined; a tap makes
     * the option the only choice) and marks the page among the indicator's marks.
     */
    public static void bindPage(ColorSectionController section, androidx.recyclerview.widget.RecyclerView page,
            int selected, int position, java.util.List options,
            com.android.wallpaper.widget.PageIndicator indicator) {
        if (page.getLayoutManager() == null) {
            page.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(page.getContext(), 4));
        }
        list.ListAdapterHolder holder = new list.ListAdapterHolder();
        holder.option = section.selectedOption;
        holder.adapter = new OptionsAdapter(section, (java.util.List<ColorOption>) options, holder);
        section.holders.add(holder);
        page.setAdapter(holder.adapter);
        if (indicator != null) {
            indicator.updatePage(position);
        }
    }

    /** One round swatch per option; the chosen one is outlined. */
    static final class OptionsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        final ColorSectionController section;
        final java.util.List<ColorOption> options;
        final list.ListAdapterHolder holder;

        OptionsAdapter(ColorSectionController section, java.util.List<ColorOption> options, list.ListAdapterHolder holder) {
            this.section = section;
            this.options = options;
            this.holder = holder;
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            android.view.View swatch = new android.view.View(parent.getContext());
            int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
            swatch.setLayoutParams(new android.view.ViewGroup.LayoutParams(size, size));
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(swatch) {
            };
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder vh, int position) {
            ColorOption option = options.get(position);
            android.graphics.drawable.GradientDrawable circle = new android.graphics.drawable.GradientDrawable();
            circle.setShape(android.graphics.drawable.GradientDrawable.OVAL);
            int color = section.swatchColor(option);
            circle.setColor(color);
            if (option == holder.option) {
                circle.setStroke(4, 0xFF000000);
            }
            vh.itemView.setBackground(circle);
            vh.itemView.setContentDescription(option.mTitle);
            vh.itemView.setOnClickListener(v -> {
                section.selectedOptions.clear();
                section.selectedOptions.add(option);
                section.selectedOption = option;
                section.primaryHolder = holder;
                holder.option = option;
                for (list.ListAdapterHolder other : section.holders) {
                    if (other != holder) {
                        other.option = option;
                        if (other.adapter instanceof androidx.recyclerview.widget.RecyclerView.Adapter) {
                            ((androidx.recyclerview.widget.RecyclerView.Adapter<?>) other.adapter).notifyDataSetChanged();
                        }
                    }
                }
                notifyDataSetChanged();
                section.apply(option);
            });
        }
    }

    /**
     * Applies the chosen option: the colour executor (ColorManager) writes it through the
     * customization provider (app.task.TaskRunnable kind 7: color_cfg, or color_cfg_preview for a
     * custom loader); once stored, the section's state says the colour feature is on.
     */
    public void apply(ColorOption option) {
        java.util.ArrayList<Object> options = new java.util.ArrayList<>();
        options.add(option);
        app.colors.ColorManager manager = app.colors.ColorManager.getInstance(loader.context);
        manager.executor.execute(new app.task.TaskRunnable(loader, 7, options, new Applied(this)));
    }

    /** Told how applying an option ended. */
    static final class Applied implements app.callbacks.ColorOptionsHolder {
        final ColorSectionController section;

        Applied(ColorSectionController section) {
            this.section = section;
        }

        @Override
        public void onSuccess() {
            section.dataHolder.getLiveData().postValue(true);
        }

        @Override
        public void onError(Throwable throwable) {
        }
    }

    /** The swatch colours already worked out per option; cleared before the pages rebind. */
    public final java.util.HashMap<ColorOption, Integer> cachedColors = new java.util.HashMap<>();

    /** An option's swatch colour: its first custom colour, else its light scheme's accent, else grey. */
    public int swatchColor(ColorOption option) {
        Integer cached = cachedColors.get(option);
        if (cached != null) {
            return cached;
        }
        int color = 0xFF808080;
        if (option instanceof ColorCustomOption && !((ColorCustomOption) option).foregroundColors.isEmpty()
                && ((ColorCustomOption) option).foregroundColors.get(0).colors.length > 0) {
            color = ((ColorCustomOption) option).foregroundColors.get(0).colors[0];
        } else if (option.mLightColorScheme != null) {
            color = option.mLightColorScheme.colors.get(6);
        }
        cachedColors.put(option, color);
        return color;
    }

    /** When the section's last apply request was taken (elapsedRealtime); requests within 500 ms of it are dropped (androidx.webkit.internal.f_2). */
    public long x;
}
