/*
 * Supplies the ViewPager2 pages of the icon decorator section; each page shows two IconDecOptions
 * from the section's iconList as two rows of icons sized from the screen width. Binding loads each
 * icon's preview through Request and attaches click handling. In per-icon select mode each icon is
 * its own choice through ItemClickListener2, with its selection restored from selectedOptions.
 * Otherwise a whole row is one choice through ItemClickListener and is marked selected when it
 * equals selectedOption. With an odd option count, the second row of the last page is hidden.
 */
package app.decorator;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconDecLayoutItemBinding;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.Request;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class PreviewAdapter extends RecyclerView.Adapter {
    public final IconDecSection section;
    /**
     * Display metrics are read once from section.context, so the section's context must be set
     * before this adapter is created.
     */
    public final DisplayMetrics metrics;

    public PreviewAdapter(IconDecSection iconDecSection) {
        this.section = iconDecSection;
        this.metrics = iconDecSection.context.getResources().getDisplayMetrics();
    }

    // Two options are shown per page.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        IconDecSection iconDecSection = this.section;
        // Half the option count rounded up: 4 options give 2 pages and 5 give 1 + 2 = 3.
        return (iconDecSection.iconList.size() % 2) + (iconDecSection.iconList.size() / 2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        IconDecLayoutItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.icon_dec_layout_item, viewGroup, false);
        PreviewViewHolder previewViewHolder = new PreviewViewHolder(binding.getRoot());
        // The binding is kept on the holder so binding can reach the page's firstGroup and
        // secondGroup.
        previewViewHolder.binding = binding;
        return previewViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
        IconDecSection iconDecSection = this.section;
        // the usable width is split into four icon cells
        int cellWidth = (this.metrics.widthPixels - iconDecSection.sectionView.getPaddingLeft() - iconDecSection.sectionView.getPaddingRight()) / 4;
        float cellSize = cellWidth;
        int rowHeight = (int) (1.1f * cellSize);
        ArrayList iconList = iconDecSection.iconList;
        // Page i shows options 2i and 2i+1; page 1 shows options 2 and 3.
        int first = i * 2;
        IconDecOption option = (IconDecOption) iconList.get(first);
        View firstGroup = previewViewHolder.binding.firstGroup;
        // Integer division can make the row slightly narrower than the usable width: 1001 px
        // usable gives cells of 250 and a row of 1000.
        int rowWidth = cellWidth * 4;
        ViewGroup.LayoutParams layoutParams = firstGroup.getLayoutParams();
        layoutParams.width = rowWidth;
        layoutParams.height = rowHeight;
        IconDecLayoutItemBinding binding = previewViewHolder.binding;
        ViewGroup.LayoutParams layoutParams2 = binding.secondGroup.getLayoutParams();
        layoutParams2.width = rowWidth;
        layoutParams2.height = rowHeight;
        // Icons take 73% of a cell: a 250 px cell gives rows 275 px tall and icons (int)(250 *
        // 0.73f) = 182 px square.
        int iconSize = (int) (cellSize * 0.73f);
        // Both rows receive the page position i, which the row-level click listener gets.
        bindIcons(binding.firstGroup, option, iconSize, iconSize, i);
        int size = iconList.size();
        int second = first + 1;
        View secondGroup = binding.secondGroup;
        // If the list has no option 2i+1, the second row stays in the layout but is hidden. Its
        // selection and listener are cleared so a recycled holder does not keep the previous
        // page's state.
        if (size > second) {
            IconDecOption option2 = (IconDecOption) iconList.get(second);
            secondGroup.setVisibility(View.VISIBLE);
            bindIcons(binding.secondGroup, option2, iconSize, iconSize, i);
        } else {
            secondGroup.setVisibility(View.INVISIBLE);
            secondGroup.setSelected(false);
            secondGroup.setOnClickListener(null);
        }
    }

    /**
     * Sizes each icon child to iconWidth by iconHeight and loads its preview. The group needs at
     * least as many children as the option has data entries. position is the page position given
     * to the group listener.
     */
    public final void bindIcons(ViewGroup viewGroup, IconDecOption iconDecOption, int iconWidth, int iconHeight, int position) {
        for (int i4 = 0; i4 < iconDecOption.iconMarkBean.data.length; i4++) {
            View childAt = viewGroup.getChildAt(i4);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.width = iconWidth;
            layoutParams.height = iconHeight;
            IconMarkBean iconMarkBean = iconDecOption.iconMarkBean;
            Request.Companion.setPreview(this.section.context, childAt, iconMarkBean.data[i4], iconMarkBean.previewUrl, 0);
            // In per-icon select mode every icon is a separate selectable item rather than part of
            // one row choice.
            if (this.section.context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
                childAt.setBackgroundResource(R.drawable.icon_dec_item_bg);
                // Selection and listener are reset first because recycled views may carry the
                // previous option's state.
                childAt.setSelected(false);
                childAt.setOnClickListener(null);
                // An icon is marked when some stored selection has the same index and decTitle. A
                // selection titled X at index 2 marks the third icon of the row whose option is
                // titled X.
                for (int i5 = 0; i5 < this.section.selectedOptions.size(); i5++) {
                    IconDecOption iconDecOption2 = (IconDecOption) this.section.selectedOptions.get(i5);
                    if (iconDecOption2.index == i4 && TextUtils.equals(iconDecOption2.decTitle, iconDecOption.decTitle)) {
                        childAt.setSelected(true);
                    }
                }
                childAt.setOnClickListener(new ItemClickListener2(this, childAt, iconDecOption, i4, 0));
            }
        }
        // Outside per-icon mode the whole row is one choice, selected when it equals the section's
        // selectedOption.
        if (!this.section.context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            viewGroup.setSelected(iconDecOption.equals(this.section.selectedOption));
            viewGroup.setOnClickListener(new ItemClickListener(this, iconDecOption, position, 0));
        }
    }
}
