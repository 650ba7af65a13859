package app.launcher.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.android.customization.model.color.ColorLoader;
import com.android.customization.model.color.ColorOptionsView;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.background.IconBackPresenter;
import app.background.IconBackStore;
import app.background.SliderListener;
import app.decorator.IconDecCallback;
import app.decorator.IconDecoratorStore;
import app.iconmask.IconMaskSection;
import app.callbacks.ColorOptionsHolder;
import app.decorator.IconDecSection;
import coloroptions.ColorOptionsController;
import iconpack.IconPackOptions;
import iconpack.IconPackSection;
import wallpaper.picker.HomePreviewSection;
import wallpaper.picker.InternalWallpaperSection;
import wallpaper.picker.PickerViewModel;
import wallpaper.picker.SectionViewModel;
import wallpaper.picker.StateViewModel;
import wallpaper.picker.WallpaperSection;

/**
 * The wallpaper & style picker's page. Placed in the picker activity's container it shows the
 * home preview (in the collapsing bar), the built-in wallpapers, the colour section and the icon
 * choosers (colour packs, icon back, mask, decoration), each
 * section built on the scroll view's queue by WallpaperLoadConsumer; the recorded sections are
 * kept under their types. Shown through showPanel it is a bottom sheet with one button that
 * applies the caller's choice (its callback is told) and closes.
 */
public class ActionPanel extends BottomSheetDialogFragment {
    /** What the panel applies: the wallpaper chosen. */
    public static final class Selection {
        public NetworkWallpaperInfo wallpaperInfo;
    }

    public final ArrayList<WallpaperSection> sections = new ArrayList<>();
    public final Selection selection = new Selection();
    public NestedScrollView scrollView;
    public LinearLayout sectionContainer;
    public WallpaperSectionView wallpaperSectionView;
    public WallpaperRecommendSectionView recommendSectionView;
    public WallpaperRecommendSimpleSectionView recommendSimpleSectionView;
    public HomePreviewSection homePreviewSection;
    public InternalWallpaperSection internalWallpaperSection;
    public ColorOptionsView colorOptionsView;
    public IconBackPresenter iconBackPresenter;
    public IconDecSection iconDecSection;
    public ColorOptionsController colorOptionsController;
    public IconPackOptions iconPackOptions;
    public IconPackSection iconPackSection;
    public boolean wallpaperPending;
    /** Sheet mode (showPanel): what it applies, and whom it tells. */
    public int mode = -1;
    public Object callback;

    /** Shows the panel as a sheet that applies the caller's choice. */
    public static void showPanel(FragmentManager fragmentManager, int mode, Object callback) {
        ActionPanel panel = new ActionPanel();
        panel.mode = mode;
        panel.callback = callback;
        panel.show(fragmentManager, "ActionPanel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        if (mode >= 0) {
            Button apply = new Button(context);
            apply.setId(R.id.ok);
            apply.setText(R.string.ok);
            apply.setOnClickListener(v -> handleClick());
            return apply;
        }
        // The home preview collapses away as the sections below it are scrolled up.
        CoordinatorLayout root = new CoordinatorLayout(context);
        AppBarLayout appBar = new AppBarLayout(context);
        appBar.setBackgroundColor(Color.TRANSPARENT); // the page's own background, not the theme's primary colour
        CollapsingToolbarLayout toolbar = new CollapsingToolbarLayout(context);
        toolbar.setId(R.id.collapsing_toolbar);
        AppBarLayout.LayoutParams collapsing = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        collapsing.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBar.addView(toolbar, collapsing);
        root.addView(appBar, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView = new NestedScrollView(context);
        sectionContainer = new LinearLayout(context);
        sectionContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(sectionContainer);
        CoordinatorLayout.LayoutParams below = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        below.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        root.addView(scrollView, below);

        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        PickerViewModel pickerModel = provider.get(PickerViewModel.class);
        StateViewModel stateModel = provider.get(StateViewModel.class);
        homePreviewSection = new HomePreviewSection(requireActivity(), this, pickerModel, stateModel);
        internalWallpaperSection = new InternalWallpaperSection(requireActivity(), this, pickerModel, stateModel, homePreviewSection);
        colorOptionsView = new ColorOptionsView(context, new ColorLoader(context, "color_cfg", false));
        colorOptionsView.listener = stateModel;
        colorOptionsView.colorListener = stateModel;
        sections.add(homePreviewSection);
        sections.add(internalWallpaperSection);
        sections.add(colorOptionsView);
        // The icon choosers: the server's colour packs, the icon back, the mask and the decoration.
        SectionViewModel sectionModel = provider.get(SectionViewModel.class);
        iconPackSection = new IconPackSection();
        iconBackPresenter = new IconBackPresenter();
        iconBackPresenter.context = context;
        iconBackPresenter.activity = requireActivity();
        iconBackPresenter.viewModel = sectionModel;
        iconBackPresenter.lifecycleOwner = this;
        iconBackPresenter.sectionState = stateModel;
        iconBackPresenter.columns = 3;
        iconBackPresenter.selectedOptions = new ArrayList();
        iconBackPresenter.options = new ArrayList();
        iconBackPresenter.loader = IconBackStore.getInstance(context);
        iconBackPresenter.callback = new SliderListener(iconBackPresenter, 0);
        iconDecSection = new IconDecSection();
        iconDecSection.context = context;
        iconDecSection.activity = requireActivity();
        iconDecSection.model = stateModel;
        iconDecSection.viewModel = sectionModel;
        iconDecSection.presenter = IconDecoratorStore.getInstance(context);
        iconDecSection.lifecycleOwner = this;
        iconDecSection.callback = new IconDecCallback(iconDecSection, 0);
        iconDecSection.selectedOptions = new ArrayList();
        iconDecSection.iconList = new ArrayList();
        sections.add(iconPackSection);
        sections.add(iconBackPresenter);
        sections.add(new IconMaskSection(requireActivity(), iconBackPresenter.loader, null, stateModel));
        sections.add(iconDecSection);
        appBar.addOnOffsetChangedListener(homePreviewSection);
        sections.forEach(new WallpaperLoadConsumer(this, null, root, sectionContainer));
        return root;
    }

    /** The sheet's button: tells the callback that the choice is applied, then closes. */
    public void handleClick() {
        if (callback instanceof ColorOptionsHolder) {
            ((ColorOptionsHolder) callback).onSuccess();
        }
        if (mode >= 0) {
            dismissAllowingStateLoss();
        }
    }

    /** The short recommend row's tap: the row gives way to the full section in a sheet. */
    public void hide() {
        if (recommendSectionView == null) {
            return;
        }
        WallpaperRecommendSheet sheet = new WallpaperRecommendSheet();
        sheet.recommendSection = recommendSectionView;
        sheet.show(getChildFragmentManager(), "WallpaperRecommendSheet");
    }

    /** Builds the sections again (after a wallpaper or colour change). */
    public void refresh() {
        wallpaperPending = false;
        if (sectionContainer == null || scrollView == null) {
            return;
        }
        for (WallpaperSection section : sections) {
            section.release();
        }
        sectionContainer.removeAllViews();
        sections.forEach(new WallpaperLoadConsumer(this, null, (View) scrollView.getParent(), sectionContainer));
    }

    @Override
    public void onDestroyView() {
        for (WallpaperSection section : sections) {
            section.release();
        }
        super.onDestroyView();
    }
}
