/*
 * Builds the icon mask picker section: a paged grid of shape options with a row of page dots, plus
 * the selection that the adapter, click listener and scale callback all edit. The options are
 * filled when the view is created, starting with the none shape, followed by three shapes whose
 * set depends on the icon_mask_size_mode resource. Selection changes and scale edits go through
 * scheduleRefresh, which waits briefly so a quick run of changes leads to a single refresh.
 */
package app.iconmask;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.background.IconBackStore;
import wallpaper.picker.StateViewModel;
import wallpaper.picker.WallpaperSection;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.picker.mask.IconMaskSectionView;
import com.android.wallpaper.picker.SectionView;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class IconMaskSection implements WallpaperSection {

	public final AppCompatActivity activity;
	public final StateViewModel viewModel;
	public final BaseFragment fragment;

	public IconMaskSectionView sectionView;
	public final IconBackStore picker;
	public ViewPager2 pager;

	/**
	 * Ordered shape options, read by the adapter at a page offset.
	 */
	public final ArrayList options = new ArrayList();
	public final int rows;
	public final int columns;
	/**
	 * Holds the option chosen by a click; the click handler clears it before adding, so it keeps a
	 * single entry.
	 */
	public final ArrayList selected = new ArrayList();

	public final MaskScaleCallback callback;

	public ImageView selectedView;
	/**
	 * The delayed runnable last posted, kept so a newer change can cancel it.
	 */
	public androidx.window.area.b_2 pendingRefresh;

	public IconMaskSection(FragmentActivity fragmentActivity, IconBackStore ibs, BaseFragment baseFragment, StateViewModel stateViewModel) {
		// Eight options per page, laid out as four rows of two.
		this.columns = 2;
		this.rows = 4;
		this.activity = (AppCompatActivity) fragmentActivity;
		this.picker = ibs;
		this.fragment = baseFragment;
		this.viewModel = stateViewModel;
		this.callback = new MaskScaleCallback(this);
	}

	// Cancels a pending refresh and, if a mask is selected, posts a new one after a short delay.
	public static void scheduleRefresh(IconMaskSection ims) {
		// Cancelling first means only the last of several changes within 100 ms is applied; with
		// nothing selected the old refresh is cancelled and nothing replaces it.
		if (ims.pendingRefresh != null) {
			ims.sectionView.removeCallbacks(ims.pendingRefresh);
		}
		if (ims.selected.size() > 0) {
			ims.pendingRefresh = new androidx.window.area.b_2(ims, 19);
			ims.sectionView.postDelayed(ims.pendingRefresh, 100L);
		}
	}

	@Override
	public SectionView createSectionView(Context context) {
		this.sectionView = (IconMaskSectionView)LayoutInflater.from(context).inflate(R.layout.icon_mask_section_view, null);
		Resources localResources = context.getResources();
		// The none option sits at index 0, the position the adapter leaves without a background.
		options.add(new IconMaskOption("Default Shape", R.drawable.ic_color_none_empty, "none"));

		if (context.getResources().getBoolean(R.bool.icon_mask_size_mode)) {
			options.add(new IconMaskOption("Big", R.drawable.iconback_mask_big, "icon_back_colorful_mask"));
			options.add(new IconMaskOption("Medium", R.drawable.iconback_mask_medium, "icon_back_spirograph_mask"));
			options.add(new IconMaskOption("Small", R.drawable.iconback_mask_small, "iconback_bird_mask"));
		} else {
			options.add(new IconMaskOption(localResources.getString(R.string.icon_shape_square),
					R.drawable.icon_back_colorful_mask, "icon_back_colorful_mask"));
			options.add(new IconMaskOption(localResources.getString(R.string.icon_shape_round),
					R.drawable.iconback_bird_mask, "iconback_bird_mask"));
			options.add(new IconMaskOption(localResources.getString(R.string.icon_shape_squircle),
					R.drawable.iconback_purecolor_mask, "iconback_purecolor_mask"));
		}
		pager = (ViewPager2)sectionView.findViewById(R.id.icon_mask_rv);
		pager.setAdapter(new PolygonShapePath(this, context));
		// The page count is options divided by options per page, rounded up: four options against
		// 8 per page give 0 with remainder 4, so one page and one dot.
		int i = options.size();
		int j = rows * columns;
		int pageCount = i / j;
		if (options.size() % j > 0) {
			pageCount++;
		}
		// Adds one indicator image per page, sized by the preview indicator dimensions and tinted
		// with the primary color; the page-change callback then updates these dots.
		LinearLayout l = (LinearLayout)sectionView.findViewById(R.id.indicator);
		j = (int)context.getResources().getDimension(R.dimen.preview_indicator_width);
		int k = (int)context.getResources().getDimension(R.dimen.preview_indicator_height);
		i = 0;
		while (i < pageCount) {
			ImageView imgView = new ImageView(context);
			l.addView(imgView, new ViewGroup.LayoutParams(j, k));
			imgView.setImageResource(R.drawable.major_a_b);
			imgView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
			i++;
		}
		pager.registerOnPageChangeCallback(new app.decorator.PageIndicatorListener(l));
		return sectionView;
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
	}

	@Override
	public void release() {
	}

}
