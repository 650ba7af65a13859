/*
 * Shows one page of icon mask shapes from the owning section as a grid, sizing each cell from the
 * screen width and highlighting options found in the section's selection. Each page covers rows
 * times columns options starting at page times that count, and each cell's click is handled by
 * ActionClickListener type 0.
 */
package app.iconmask;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconMaskLayoutItemBinding;

import com.android.customization.model.mask.IconMaskOption;
import com.model.s10.launcher.R;

public final class IconMaskAdapter extends RecyclerView.Adapter {

	/**
	 * Zero-based page index that shifts which slice of the options is bound.
	 */
	public int page = 0;
	public final Context context;
	public final DisplayMetrics metrics;
	public final IconMaskSection owner;
	private Drawable.ConstantState itemBackground;

	@Override
	public final int getItemCount() {
		// A full page reports rows*columns items and the last page the remainder; with 8 per page
		// and 10 options, page 0 gives 8 and page 1 gives 2.
		IconMaskSection iconMaskSection = this.owner;
		return Math.min(iconMaskSection.rows * iconMaskSection.columns, -
				iconMaskSection.rows * iconMaskSection.columns * this.page + iconMaskSection.options.size());
	}

	public IconMaskAdapter(IconMaskSection ims, Context context, DisplayMetrics displayMetrics) {
		this.owner = ims;
		this.context = context;
		this.metrics = displayMetrics;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		IconMaskViewHolder itemHolder = (IconMaskViewHolder)viewHolder;
		// The division by 4 is integer before the 0.73 factor: a 1080 px screen with 40 px padding
		// each side gives 1000 / 4 = 250, then 182 px square cells.
		int imageWidth = (int) ((metrics.widthPixels - this.owner.sectionView.getPaddingLeft() - this.owner.sectionView.getPaddingRight()) / 4 * 0.73F);
		ViewGroup.LayoutParams itemParams = itemHolder.itemView.getLayoutParams();
		itemParams.width = imageWidth;
		itemParams.height = imageWidth;
		int pageStart = this.page * this.owner.rows * this.owner.columns;
		IconMaskOption iconMaskOption = (IconMaskOption)this.owner.options.get(pageStart + position);
		ImageView imageView = itemHolder.imageView;
		if (this.owner.selected.contains(iconMaskOption)) {
			imageView.setSelected(true);
		} else {
			imageView.setSelected(false);
		}
		if (iconMaskOption.drawableId > 0) {
			imageView.setImageDrawable(AppCompatResources.getDrawable(context, iconMaskOption.drawableId));
			if ((!context.getResources().getBoolean(R.bool.icon_mask_size_mode)) && (!"none".equals(iconMaskOption.iconMaskName))) {
				imageView.setColorFilter(-1973791);
			}
		}
		// The first cell of each page, the none option on page 0, shows no background; other cells
		// get a fresh copy of the cached background so they do not share one drawable's state.
		if (position == 0)
			imageView.setBackgroundDrawable(null);
		else if (imageView.getBackground() == null && this.itemBackground != null)
			imageView.setBackgroundDrawable(this.itemBackground.newDrawable(context.getResources()));
		imageView.setTag(iconMaskOption);
		imageView.setOnClickListener(new ActionClickListener(0, this, iconMaskOption));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		IconMaskLayoutItemBinding viewDataBinding = (IconMaskLayoutItemBinding)DataBindingUtil.inflate(
				LayoutInflater.from(this.context), R.layout.icon_mask_layout_item, parent, false);
		IconMaskViewHolder viewHolder = new IconMaskViewHolder(viewDataBinding.getRoot());
		viewHolder.imageView = viewDataBinding.imageView;
		// The background of the first inflated item is cached once and reused for later binds.
		if (this.itemBackground == null && viewHolder.imageView.getBackground() != null)
			this.itemBackground = viewHolder.imageView.getBackground().getConstantState();
		return viewHolder;
	}
}
