/*
 * Builds and drives the icon decorator picker section. createSectionView inflates the layout and
 * wires a ViewPager2 of preview pages with a row of indicator dots. It also starts the store's
 * preview load and registers this section to observe the view model's lazy state. onChanged then
 * rebuilds iconList from each new list, recreates the dots and refreshes the adapter. Option
 * clicks and decor-scale callbacks change selectedOption and selectedOptions and call
 * refreshPreview, which debounces preview reruns through one posted task. context, presenter,
 * viewModel, lifecycleOwner, selectedOptions and iconList are never assigned in this class, so
 * they must be set before createSectionView runs.
 */
package app.decorator;

import app.ads.MultiCallback;
import app.dispatch.DispatchRunnable;
import app.task.TaskRunnable2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.area.b_2;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.decorator.IconDecoratorSectionView;
import com.android.wallpaper.picker.SectionView;
import com.model.s10.launcher.R;


import java.util.ArrayList;

import wallpaper.picker.SectionViewModel;
import wallpaper.picker.StateViewModel;
import wallpaper.picker.WallpaperSection;

public final class IconDecSection implements WallpaperSection, Observer {
    public Context context;
    public FragmentActivity activity;
    public IconDecoratorSectionView sectionView;
    public View rootView;
    public ViewPager2 pager;
    public PreviewAdapter adapter;
    public TextView titleView;
    public StateViewModel model;
    public SectionViewModel viewModel;
    public IconDecoratorStore presenter;
    public LifecycleOwner lifecycleOwner;
    public IconDecCallback callback;
    public IconDecOption selectedOption;
    public ArrayList selectedOptions;
    public ArrayList iconList;
    /**
     * Holds the pending refresh task so the next change can cancel it before posting a new one.
     */
    public b_2 scheduledTask;

    // Coalesces preview refreshes into one run 100 ms after the last change.
    public static void refreshPreview(IconDecSection section) {
        // refreshPreview does nothing until the selection list exists.
        if (section.selectedOptions != null) {
            b_2 pending = section.scheduledTask;
            if (pending != null) {
                // Cancelling the earlier task is what coalesces refreshes: three changes 30 ms
                // apart leave only the task posted by the third, which runs 100 ms after it.
                section.sectionView.removeCallbacks(pending);
            }
            b_2 task = new b_2(section, 4);
            section.scheduledTask = task;
            section.sectionView.postDelayed(task, 100L);
        }
    }

    @Override // wallpaper.picker.WallpaperSection
    public final SectionView createSectionView(Context context) {
        this.sectionView = (IconDecoratorSectionView) LayoutInflater.from(context).inflate(R.layout.icon_decorator_section_layout, null);
        this.pager = (ViewPager2) this.sectionView.findViewById(R.id.icon_dec_rv);
        this.titleView = (TextView) this.sectionView.findViewById(R.id.icon_decorator_section_title);
        // The title shows the selected count against the maximum only when more than one
        // decoration may be chosen and per-icon selection is on; otherwise the layout's own title
        // text stays.
        if (context.getResources().getInteger(R.integer.icon_dec_max_count) > 1 && context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            this.titleView.setText(context.getResources().getString(R.string.icon_decorator_section_title_up_to, Integer.valueOf(this.selectedOptions.size()), Integer.valueOf(context.getResources().getInteger(R.integer.icon_dec_max_count))));
        }
        this.rootView = this.sectionView.findViewById(R.id.section_edit);
        PreviewAdapter previewAdapter = new PreviewAdapter(this);
        this.adapter = previewAdapter;
        this.pager.setAdapter(previewAdapter);
        // Pages hold two options each, so the dot count is half the option count rounded up: 5
        // options give 1 + 2 = 3 dots, matching PreviewAdapter.getItemCount.
        int size = (this.iconList.size() % 2) + (this.iconList.size() / 2);
        LinearLayout linearLayout = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int indicatorWidth = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
        int indicatorHeight = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
        // Old dots are removed first so repeated builds never stack extra indicators.
        linearLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            linearLayout.addView(imageView, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }
        this.pager.registerOnPageChangeCallback(new PageIndicatorListener(linearLayout));
        IconDecoratorStore iconDecoratorStore = this.presenter;
        // The preview flag is set before the store task runs, and run() is called directly, so
        // that work happens on this thread.
        iconDecoratorStore.preview = true;
        new DispatchRunnable(iconDecoratorStore, 2).run();
        ((MutableLiveData) this.viewModel.lazyState.getValue()).observe(this.lifecycleOwner, this);
        View view = this.rootView;
        if (view != null) {
            view.setOnClickListener(new ClickDispatcher(this, 0));
        }
        return this.sectionView;
    }

    /**
     * The show, hide, release and save-state hooks do nothing, so no section state is written to
     * the Bundle.
     */
    @Override // wallpaper.picker.WallpaperSection
    public final void onShow() {
    }

    @Override // wallpaper.picker.WallpaperSection
    public final void onHide() {
    }

    @Override // wallpaper.picker.WallpaperSection
    public final void release() {
    }

    @Override // wallpaper.picker.WallpaperSection
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The emitted value must be an ArrayList; its elements are filtered by
        // IconDecoratorPredicate(0), and each one kept becomes an option through ActionConsumer
        // kind 0.
        ArrayList list = (ArrayList) obj;
        // Clearing first makes iconList reflect only the latest emission rather than accumulate
        // across updates.
        this.iconList.clear();
        list.stream().filter(new IconDecoratorPredicate(0)).forEach(new ActionConsumer(this, 0));
        if (!this.iconList.isEmpty()) {
            ((IconDecOption) this.iconList.get(0)).setPrimeTag(false);
        }
        // The follow-up task runs on the store's shared executor, off the calling thread, and
        // reports back through MultiCallback code 1.
        MultiCallback multiCallback = new MultiCallback(this, 1);
        IconDecoratorStore iconDecoratorStore = this.presenter;
        IconDecoratorStore.executor.submit(new TaskRunnable2(7, iconDecoratorStore, multiCallback));
        // Dots are rebuilt because the option count, and so the page count, may have changed with
        // the new list.
        int size = (this.iconList.size() % 2) + (this.iconList.size() / 2);
        LinearLayout linearLayout = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int indicatorWidth = (int) this.context.getResources().getDimension(R.dimen.preview_indicator_width);
        int indicatorHeight = (int) this.context.getResources().getDimension(R.dimen.preview_indicator_height);
        linearLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this.context);
            linearLayout.addView(imageView, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.colorPrimary)));
        }
        PreviewAdapter previewAdapter = this.adapter;
        if (previewAdapter != null) {
            // Forces the pager to re-read getItemCount and rebind every page with the new options.
            previewAdapter.notifyDataSetChanged();
        }
    }
}
