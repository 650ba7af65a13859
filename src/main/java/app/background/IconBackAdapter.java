/*
 * Feeds a ViewPager2 with pages of icon-back options. Each page shows up to the presenter's column
 * count of options, one per row view, and each child of a row shows one preview image per entry of
 * that option's mark data. onBindViewHolder sizes the rows from the screen width, picks the
 * options for the page, and hands each row to bindOptions. A boolean resource switches between
 * selecting a whole row, compared against the presenter's selectedOption, and selecting single
 * cells, compared against its selectedOptions list. The option data, selection state and context
 * all come from the shared presenter, and the click listeners receive this adapter.
 */
package app.background;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.decorator.ItemClickListener;
import app.decorator.ItemClickListener2;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.Request;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import binding.IconBackItemBinding;

public final class IconBackAdapter extends RecyclerView.Adapter {
    public final IconBackPresenter presenter;
    /**
     * Read once at construction; onBindViewHolder uses widthPixels as the full screen width when
     * sizing rows.
     */
    public final DisplayMetrics metrics;

    public IconBackAdapter(IconBackPresenter iconBackPresenter) {
        this.presenter = iconBackPresenter;
        this.metrics = iconBackPresenter.context.getResources().getDisplayMetrics();
    }

    /**
     * Binds one option into a row: child i gets the preview of data[i], so the row must hold at
     * least as many children as data has entries. width and height size every child. index is the
     * page position passed from onBindViewHolder and is only handed to the row-level click
     * listener.
     */
    public final void bindOptions(ViewGroup parent, IconBackOption iconBackOption, int width, int height, int index) {
        int columns = iconBackOption.iconMarkBean.data.length;
        final IconBackPresenter iconBackPresenter = this.presenter;
        for (int i = 0; i < columns; i++) {
            View childAt = parent.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            Context context = iconBackPresenter.context;
            IconMarkBean iconMarkBean = iconBackOption.iconMarkBean;
            Request.Companion.setPreview(context, childAt, iconMarkBean.data[i], iconMarkBean.previewUrl, 0);
            // In per-cell mode each child is reset to unselected with no listener before its state
            // is rebuilt, so a recycled row never keeps a previous option's selection or click
            // target.
            if (this.presenter.context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
                childAt.setBackgroundResource(R.drawable.icon_back_item_selector);
                childAt.setSelected(false);
                childAt.setOnClickListener(null);
                // A cell is selected when any saved selection has the same cell index and the same
                // backTitle; the loop has no break, so a duplicate match just sets it again.
                for (int j = 0; j < iconBackPresenter.selectedOptions.size(); j++) {
                    IconBackOption iconBackOption2 = (IconBackOption) iconBackPresenter.selectedOptions.get(j);
                    if (iconBackOption2.index == i && TextUtils.equals(iconBackOption2.backTitle, iconBackOption.backTitle)) {
                        childAt.setSelected(true);
                    }
                }
                childAt.setOnClickListener(new ItemClickListener2(this, childAt, iconBackOption, i, 1));
            }
        }
        // In whole-row mode the row is selected only when the option equals the presenter's single
        // selectedOption. In per-cell mode the row itself is cleared, so only the cells react to
        // clicks.
        if (!iconBackPresenter.context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            parent.setSelected(iconBackOption.equals(iconBackPresenter.selectedOption));
            parent.setOnClickListener(new ItemClickListener(this, iconBackOption, index, 1));
            return;
        }
        parent.setSelected(false);
        parent.setOnClickListener(null);
    }

    @Override
    public final int getItemCount() {
        IconBackPresenter iconBackPresenter = this.presenter;
        // Pages are the option count divided by columns, rounded up: 7 options in 3 columns give 2
        // + 1 = 3 pages.
        return (iconBackPresenter.options.size() / iconBackPresenter.columns) + ((iconBackPresenter.options.size() % iconBackPresenter.columns > 0 ? 1 : 0));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        final IconBackViewHolder iconBackViewHolder = (IconBackViewHolder) holder;
        // Sizes come from the usable width. For example, 1080 px with 40 px padding on each side
        // gives 1000, so the cell width is 250, the row height is 275, and the icon size is 182
        // (250 × 0.73 = 182.5, truncated).
        int width = (this.metrics.widthPixels - this.presenter.sectionView.getPaddingLeft()) - this.presenter.sectionView.getPaddingRight();
        int cellWidth = width / 4;
        int itemHeight = (int) (cellWidth * 1.1f);
        final IconBackPresenter iconBackPresenter = this.presenter;
        ArrayList options = iconBackPresenter.options;
        // The page's first option sits at columns × page, so page 2 with 3 columns starts at
        // option 6.
        int firstIndex = iconBackPresenter.columns * index;

        final IconBackOption iconBackOption = (IconBackOption) options.get(firstIndex);

        // --- Setup Item 1 ---
        View view = iconBackViewHolder.binding.optionOne;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each row spans four cell widths, which is the usable width minus the remainder of
        // dividing it by four.
        layoutParams.width = cellWidth * 4;
        layoutParams.height = itemHeight;

        // --- Setup Item 2 ---
        View view2 = iconBackViewHolder.binding.optionTwo;
        ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
        layoutParams2.width = cellWidth * 4;
        layoutParams2.height = itemHeight;

        // --- Setup Item 3 ---
        View view3 = iconBackViewHolder.binding.optionThree;
        ViewGroup.LayoutParams layoutParams3 = view3.getLayoutParams();
        layoutParams3.width = cellWidth * 4;
        layoutParams3.height = itemHeight;

        int iconSize = (int) (cellWidth * 0.73f);
        bindOptions(iconBackViewHolder.binding.optionOne, iconBackOption, iconSize, iconSize, index);

        // Logic for second item (optionTwo)
        if (options.size() > firstIndex + 1) {
            final IconBackOption iconBackOption2 = (IconBackOption) options.get(firstIndex + 1);
            view2.setVisibility(View.VISIBLE);
            bindOptions(iconBackViewHolder.binding.optionTwo, iconBackOption2, iconSize, iconSize, index);
        } else {
            // Past the end of the list the row is made INVISIBLE rather than GONE, so the page
            // keeps its height. Its selection and listener are cleared so a recycled holder does
            // not keep stale state.
            view2.setVisibility(View.INVISIBLE);
            view2.setSelected(false);
            view2.setOnClickListener(null);
        }

        // Logic for third item (optionThree)
        if (iconBackPresenter.columns == 3) {
            if (options.size() > firstIndex + 2) {
                final IconBackOption iconBackOption3 = (IconBackOption) options.get(firstIndex + 2);
                view3.setVisibility(View.VISIBLE);
                bindOptions(iconBackViewHolder.binding.optionThree, iconBackOption3, iconSize, iconSize, index);
            } else {
                view3.setVisibility(View.INVISIBLE);
                view3.setSelected(false);
                view3.setOnClickListener(null);
            }
        } else {
            // Hide third item if columns are not 3
            view3.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the item view itself; the binding is
        // kept on the holder so onBindViewHolder can reach the three row views.
        IconBackItemBinding binding = (IconBackItemBinding) DataBindingUtil.inflate(inflater, R.layout.icon_back_layout_item, parent, false,
                DataBindingUtil.getDefaultComponent());
        IconBackViewHolder iconBackViewHolder = new IconBackViewHolder(binding.getRoot());
        iconBackViewHolder.binding = binding;
        return iconBackViewHolder;
    }
}
