/*
 * Drives the icon-back section of the picker. It builds the section view, pages the available
 * options through IconBackAdapter, and keeps the title, the page indicator dots and the pager in
 * step with the data. The option list arrives through the view model's LiveData, which calls
 * onChanged, so createSectionView must run first to set the views that onChanged writes to. The
 * fields are shared state: the adapter and SliderListener read and change the options, selections
 * and views directly. Saving selections and loading go through the IconBackStore held in loader.
 */
package app.background;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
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

import app.dispatch.CallbackDispatcher;
import app.tasks.PrimeFilter;
import app.task.ActionRunnable;
import app.launcher.ui.ClickRouter;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.picker.iconback.IconBackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.model.s10.launcher.R;


import java.util.ArrayList;

import wallpaper.picker.SectionViewModel;
import wallpaper.picker.StateViewModel;
import wallpaper.picker.WallpaperSection;
import util.CollectionUtils;

public final class IconBackPresenter implements WallpaperSection, Observer {
    public Context context;
    public FragmentActivity activity;
    public SectionViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public StateViewModel sectionState;
    public IconBackSectionView sectionView;
    public View editButton;
    public ViewPager2 pager;
    public IconBackAdapter adapter;
    /**
     * Options shown per page; every page count and first-option index below is derived from it, so
     * it must be nonzero.
     */
    public int columns;
    /**
     * Selection used when the resource flag picks whole-row selection; the slider callbacks write
     * its scale and offsets.
     */
    public IconBackOption selectedOption;
    /**
     * Selections used in per-cell mode; createSectionView reads its size, so it must be set before
     * that call.
     */
    public ArrayList selectedOptions;
    public ArrayList options;
    public TextView titleView;
    public IconBackStore loader;
    public SliderListener callback;

    /**
     * Persists the current selections through the store, using a mode 2 SliderListener as the
     * completion callback; its success path posts a state update to the section view. Does nothing
     * when there is no selection list.
     */
    public static void reloadPreviews(IconBackPresenter iconBackPresenter) {
        ArrayList selected = iconBackPresenter.selectedOptions;
        if (selected != null) {
            IconBackStore iconBackStore = iconBackPresenter.loader;
            SliderListener colorOptionsHolder = new SliderListener(iconBackPresenter, 2);
            iconBackStore.saveOptions(selected, colorOptionsHolder);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final SectionView createSectionView(Context context) {
        this.sectionView = (IconBackSectionView) LayoutInflater.from(context).inflate(R.layout.icon_back_section_layout, null);
        TextView textView = (TextView) this.sectionView.findViewById(R.id.icon_back_section_title);
        this.titleView = textView;
        int integer = context.getResources().getInteger(R.integer.icon_back_max_count);
        ArrayList selected = this.selectedOptions;
        // The title is only replaced when more than one pick is allowed and per-cell selection is
        // on; it is formatted with the current selection count and the maximum.
        if (integer > 1 && context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            this.titleView.setText(context.getResources().getString(R.string.icon_back_section_title_up_to, new Object[]{Integer.valueOf(selected.size()), Integer.valueOf(context.getResources().getInteger(R.integer.icon_back_max_count))}));
        }
        this.editButton = this.sectionView.findViewById(R.id.section_edit);
        this.pager = (ViewPager2) this.sectionView.findViewById(R.id.icon_back_rv);
        ((MutableLiveData) this.viewModel.lazyState.getValue()).observe(this.lifecycleOwner, this);
        this.adapter = new IconBackAdapter(this);
        this.pager.setAdapter(this.adapter);
        ArrayList allOptions = this.options;
        // Number of pages, rounded up
        int pageCount = (allOptions.size() / this.columns) + ((allOptions.size() % this.columns > 0 ? 1 : 0));
        LinearLayout linearLayout = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int indicatorWidth = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
        int indicatorHeight = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
        // Indicator dots are rebuilt from scratch, one per page, each tinted with the primary
        // color.
        linearLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(context);
            linearLayout.addView(imageView, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }
        IconBackStore iconBackStore = this.loader;
        // The store is switched to preview mode before the task runs; run() is called directly, so
        // the task executes on the calling thread rather than through an executor.
        iconBackStore.preview = true;
        new BackgroundTask(iconBackStore, 0).run();
        this.pager.registerOnPageChangeCallback(new app.decorator.PageIndicatorListener(linearLayout));
        // Opens the pager on the page of the first option whose backTitle matches the first saved
        // selection. For example, a match at option 7 with 3 columns opens page 2.
        if (CollectionUtils.isNotEmpty(selected)) {
            IconBackOption iconBackOption = (IconBackOption) selected.get(0);
            int i = 0;
            while (true) {
                if (i >= allOptions.size()) {
                    break;
                }
                if (TextUtils.equals(iconBackOption.backTitle, ((IconBackOption) allOptions.get(i)).backTitle)) {
                    int page = i / this.columns;
                    if (page < pageCount) {
                        this.pager.setCurrentItem(page);
                        break;
                    }
                }
                i++;
            }
        }
        View view = this.editButton;
        if (view != null) {
            view.setOnClickListener(new ClickRouter(this, 3));
        }
        return this.sectionView;
    }

    @Override
    public final void onChanged(Object obj) {
        int count;
        ArrayList list = (ArrayList) obj;

        this.options.clear();
        // The collector bound to this presenter is the only step between clearing options and
        // reading it below, so it is what refills the list.
        list.stream().filter(new PrimeFilter(1)).forEach(new OptionCollector(this));
        if (CollectionUtils.isNotEmpty(this.options)) {
            ((IconBackOption) this.options.get(0)).setPrimeTag(false);
        }
        final IconBackStore iconBackStore = this.loader;

        // Store work is submitted to the store's shared executor and so runs off this thread; its
        // result returns through a CallbackDispatcher bound to this presenter.
        IconBackStore.executor.submit(new ActionRunnable(10, iconBackStore, new CallbackDispatcher(this, 4)));
        // Same rounded-up page count as the adapter, so the number of dots matches the number of
        // pages.
        int pageCount = (this.options.size() / this.columns) + ((this.options.size() % this.columns > 0 ? 1 : 0));
        LinearLayout linearLayout = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int indicatorWidth = (int) this.context.getResources().getDimension(R.dimen.preview_indicator_width);
        int indicatorHeight = (int) this.context.getResources().getDimension(R.dimen.preview_indicator_height);
        linearLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(this.context);
            linearLayout.addView(imageView, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.colorPrimary)));
        }
        IconBackAdapter iconBackAdapter = this.adapter;
        if (iconBackAdapter != null) {
            iconBackAdapter.notifyDataSetChanged();
        }


        if (this.context.getResources().getInteger(R.integer.icon_back_max_count) > 1 && this.context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            ArrayList selected = this.selectedOptions;
            // The count shows 0 when the only selection is the very object at options[0] (a
            // reference comparison, not equals). Otherwise it is the number of selections, so two
            // selections give 2.
            if (selected.size() != 1 || this.options.isEmpty() || selected.get(0) != this.options.get(0)) {
                count = selected.size();
            } else {
                count = 0;
            }
            this.titleView.setText(this.context.getResources().getString(R.string.icon_back_section_title_up_to, new Object[]{Integer.valueOf(count), Integer.valueOf(this.context.getResources().getInteger(R.integer.icon_back_max_count))}));
        }
    }
}
