/*
 * Binds theme beans into grid cells, with one extra trailing cell that shows a more-themes image.
 * Each theme cell's aspect ratio and image URL depend on whether the theme has labels, and the
 * cell also shows the name and a like count and liked state read from ThemeHelper. Clicks go to
 * ActionClickListener and ClickHandler. The constructor reads the column count and padding from
 * resources and builds a GridSpacingDecoration3 for the caller to attach. After release drops the
 * references, getItemCount returns 0.
 */
package store.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.imageselector.ClickHandler;
import app.launcher.ui.ClickRouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.ThemeHelper;
import com.model.s.launcher.widget.ActionClickListener;
import com.model.s10.launcher.R;

import drawable.PlaceholderDrawable;

import java.util.ArrayList;

import theme.data.ThemeDataBean;

import util.CollectionUtils;

public class ThemeListAdapter extends RecyclerView.Adapter {
    /**
     * Sets both the cell width and the spanCount of the spacing decoration, and decides which more
     * cells hide their description.
     */
    public final int gridColumns;
    public final GridSpacingDecoration3 spacingDecoration;

    private static final int VIEW_TYPE_MORE = 1;
    public LayoutInflater inflater;

    /**
     * When true, image requests use Glide's LOW priority; otherwise they use HIGH.
     */
    public boolean lowPriority = false;

    public Activity activity;

    public final int itemPaddingPx;
    public ArrayList themes;

    /**
     * Overwritten on every bind, so these hold the values of the theme bound most recently.
     */
    public int likeCount;
    public Boolean likedState;

    public ThemeListAdapter(Context context, ArrayList themes) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.themes = themes;
        this.gridColumns = activity.getResources().getInteger(R.integer.theme_grid_columns_online);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemPaddingPx = context.getResources().getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end);
        GridSpacingDecoration3 gridSpacingDecoration = new GridSpacingDecoration3();
        gridSpacingDecoration.spanCount = gridColumns;
        gridSpacingDecoration.spacing = itemPaddingPx;
        this.spacingDecoration = gridSpacingDecoration;
    }

    /**
     * 绑定主题列表项数据到视图。
     *
     * @param holder   视图持有者
     * @param position 数据项的位置
     */

    public void bindTheme(ThemeViewHolder2 holder, int position) {
        // Recycled cells may have had this container hidden by the more-cell branch, so it is made
        // visible again here.
        holder.descriptionContainer.setVisibility(View.VISIBLE);
        ThemeDataBean theme = (ThemeDataBean) themes.get(position);
        if (holder.primeIcon != null) {
            if (theme.isSelected) {
                holder.primeIcon.setVisibility(View.VISIBLE);
            } else {
                holder.primeIcon.setVisibility(View.GONE);
            }
        }
        // 设置图片高宽比
        ImageView imageView = holder.image;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            // When a theme has labels, its first label is the image URL and the ratio is 19.5:9;
            // otherwise imgUrl is used with 16:9.
            if (CollectionUtils.isNotEmpty(theme.themeLabels)) {
                constraintLayoutParams.dimensionRatio = "W,19.5:9";
            } else {
                constraintLayoutParams.dimensionRatio = "W,16:9";
            }
            imageView.setLayoutParams(constraintLayoutParams);
        }
        // 设置点击事件
        imageView.setOnClickListener(new ActionClickListener(7, this, theme));
        // 设置图片到ImageView
        String url;
        if (CollectionUtils.isNotEmpty(theme.themeLabels)) {
            url = (String) theme.themeLabels.get(0);
        } else {
            url = theme.imgUrl;
        }
        // A null URL or any exception from the Glide call leaves a placeholder drawable in the
        // image.
        try {
            if (url != null) {
                RequestBuilder glideRequest = (RequestBuilder) Glide.with(this.activity).load(url).placeholder(new PlaceholderDrawable(this.activity));
                if (lowPriority) {
                    ((RequestBuilder) glideRequest.priority(Priority.LOW)).into(imageView);
                } else {
                    ((RequestBuilder) glideRequest.priority(Priority.HIGH)).into(imageView);
                }
            } else {
                imageView.setImageDrawable(new PlaceholderDrawable(imageView.getContext()));
            }
        } catch (Exception e) {
            imageView.setImageDrawable(new PlaceholderDrawable(imageView.getContext()));
        }
        // 设置主题名称
        holder.themeName.setText(theme.themeName);
        // 设置点赞数量
        likeCount = ThemeHelper.getLikeCount(activity, theme.themeLikeNum, theme.themeName);
        likedState = ThemeHelper.isLiked(activity, theme.themeName);

        // With themeLikeNum 10, a stored 11 gives dif 1 and is kept. A stored 12 (dif 2) or 9 (dif
        // -1) is reset to 10 and saved back.
        int dif = likeCount - theme.themeLikeNum;
        if (dif > 1 || dif < 0) {// 自行判断当前点赞数值正不正常 大了或小了都不对
            likeCount = theme.themeLikeNum;
            ThemeHelper.saveLikeCount(activity, likeCount, theme.themeName);
        }
        holder.likeCount.setText(likeCount + "");

        // The stored liked state is copied onto the bean as well as onto the icon's selected
        // state.
        theme.isLike = likedState;
        holder.likeIcon.setSelected(likedState);
        // 设置点赞
        final ClickHandler likeClickListener = new ClickHandler(this, 4, theme, holder);
        // 为点赞容器设置点击监听器
        holder.likeContainer.setOnClickListener(likeClickListener);
        // The bean is kept as the cell's tag.
        holder.itemView.setTag(theme);
    }

    /**
     * Each bean is reset and the list is cleared before it is dropped. Binding after this would
     * fail on the null activity.
     */
    public void release() {
        activity = null;
        inflater = null;
        if (themes != null) {
            for (ThemeDataBean theme : (ArrayList<ThemeDataBean>) themes) {
                theme.reset();
            }
            themes.clear();
            themes = null;
        }
    }

    @Override
    public int getItemCount() {
        if (themes != null) {
            // One more than the theme count, for the trailing more cell at index themes.size().
            return themes.size() + 1;
        }
        return 0;
    }

    public final int getItemViewType(int i) {
        // Only the last index, equal to the list size, is the more cell; every other index is a
        // theme.
        if (themes != null && i == themes.size()) {
            return VIEW_TYPE_MORE;
        }
        return 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThemeViewHolder2 holder = (ThemeViewHolder2) viewHolder;
        int viewType = getItemViewType(i);
        // 计算主题项的宽度
        int itemWidth = ((int) (100 * 0.01f * Resources.getSystem().getDisplayMetrics().widthPixels) - itemPaddingPx) / gridColumns;
        holder.itemView.getLayoutParams().width = itemWidth;
        if (viewType == VIEW_TYPE_MORE) {
            View descriptionContainer = holder.descriptionContainer;
            // When the more cell starts a row (its index is divisible by the column count), the
            // description is GONE; otherwise it is INVISIBLE, so it keeps its space. With 2
            // columns and 5 themes, the more cell is at 5 and is INVISIBLE.
            if (gridColumns == 2) {
                if (i % 2 == 0) {
                    descriptionContainer.setVisibility(View.GONE);
                } else {
                    descriptionContainer.setVisibility(View.INVISIBLE);
                }
            } else if (gridColumns == 3) {
                if (i % 3 == 0) {
                    descriptionContainer.setVisibility(View.GONE);
                } else {
                    descriptionContainer.setVisibility(View.INVISIBLE);
                }
            }
            Glide.with(activity).load(R.drawable.theme_latest_more_themes).into(holder.image);
            holder.image.setOnClickListener(new ClickRouter(this, 17));
            // 设置图片高宽比
            ImageView imageView = holder.image;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
                // The more cell always uses a fixed ratio, whether or not any theme has labels.
                constraintLayoutParams.dimensionRatio = "1:1.78";
                imageView.setLayoutParams(constraintLayoutParams);
            }
        } else {
            bindTheme(holder, i);
        }
    }

    /**
     * Every view type inflates the same layout and holder.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = this.inflater.inflate(R.layout.theme_latest_view_item, viewGroup, false);
        return new ThemeViewHolder2(itemView);
    }
}
