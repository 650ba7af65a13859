/*
 * Shows a folder's contents as an expanded grid on the home screen, in one of four styles chosen
 * by `expandStyle`. The view must be inflated before use, because `onFinishInflate` binds the
 * list, the title and the binding. After that, `setupLayout` picks the grid's column count, the
 * background and the adapter. `onMeasure` sizes the layout from the parent `CellLayout` cell size
 * and stores the per-item size that the adapter reads when binding. The adapter draws from a
 * sorted copy of the folder's contents list, and `notifyDataSetChanged` rebuilds that copy before
 * refreshing. The background comes either from a stored colour or from a JSON bean that frames the
 * grid with four corner images.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cool.launcher.folder.FolderExpandBgBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;
import com.model.s.launcher.databinding.FolderExpandLayoutBinding;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import prefs.PreferenceHelper;

import static com.model.s.launcher.Utilities.ATLEAST_LOLLIPOP;
import static com.model.s.launcher.Utilities.IS_IOS_LAUNCHER;
import static com.model.s.launcher.Utilities.sIconTextureHeight;
import static com.model.s.launcher.Utilities.sIconTextureWidth;

/**
 * 文件夹的展开 ui 层
 */
public class FolderExpandLayout extends ConstraintLayout {
    // 展开样式: 0 = 3x3, 1 = 1x4, 2 = 多行带标题, 3 = 3x6
    public int expandStyle = 0; // 默认展开样式
    /**
     * Read once in the constructor. When true, style 3 changes from 3 columns and 18 cells to 2
     * columns and 12 cells, the stacked cell moves from index 17 to 11, and icons scale by 0.9.
     */
    private boolean expand36WithBig = false;
    FolderIcon folderIcon;
    final ActivityContext launcher;
    private RecyclerView recyclerView;
    private TextView titleTextView;
    private FolderInfo folderInfo;
    private final IconCache iconCache;
    private final DeviceProfile deviceProfile;
    private FolderExpandLayoutBinding binding;
    /**
     * Stays -1 until `setupLayout` copies the title's colour, and only style 2 items use it.
     */
    private int folderTextColor = -1;

    /**
     * Resolves the activity context, device profile and icon cache once. These final fields are
     * shared by measuring and binding.
     */
    public FolderExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = (ActivityContext) PathUtils.getActivityContext(context);
        deviceProfile = launcher.getDeviceProfile();
        iconCache = LauncherAppState.getInstance(context).getIconCache();
        expand36WithBig = SettingData.isFolderExpand3x6WithBig(getContext());
    }

    /**
     * Takes the style from the folder info, so the switch below and the adapter's cell count
     * follow the folder's saved style.
     */
    public final void setupLayout(FolderIcon icon) {
        this.folderIcon = icon;
        this.folderInfo = icon.mInfo;
        this.expandStyle = folderInfo.expandStyle;
        // A stored colour of 0 leaves the default background. Any other value tints the card,
        // rounds its corners and hides the framed background.
        int bgColor = SettingData.getFolderExpandBgColor((Context) launcher, (int) folderInfo.id);
        if (bgColor != 0) {
            binding.expandFolderCardView.setCardBackgroundColor(bgColor);
            binding.expandFolderCardView.setRadius(getResources().getDimensionPixelSize(R.dimen.folder_corner_radius_s));
            binding.expandFolderBg.setVisibility(INVISIBLE);
        }

        // The bean is stored per folder under the key folder_bg_ plus the folder id. It is applied
        // after the colour, so a saved bean resets the card colour to 0 and shows the frame again.
        String json = PreferenceHelper.getInstance((Context) launcher).getString2("folder_expand_pref",
                "folder_bg_" + folderInfo.id, "");
        // Any parse or apply error is dropped, leaving whatever background the colour step set.
        try {
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<FolderExpandBgBean>() {
                }.getType();
                FolderExpandBgBean bgBean = new Gson().fromJson(json, type);
                setFolderBg(bgBean);
            }
        } catch (Exception e) {
        }

        // The column count must match `Adapter.getItemCount`. 3x3 gives 3 columns and 9 cells, 1x4
        // gives 4 columns and 4 cells, and 3x6 gives 3 columns and 18 cells, or 2 columns and 12
        // cells in big mode. Any other style gets no layout manager here.
        switch (expandStyle) {
            case 3:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), expand36WithBig ? 2 : 3,
                        RecyclerView.VERTICAL, false));
                break;
            case 0:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3,
                        RecyclerView.VERTICAL, false));
                break;
            case 1:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4,
                        RecyclerView.VERTICAL, false));
                break;
            case 2:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4,
                        RecyclerView.VERTICAL, false));
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Uses system density, so 6dp is 12px on a density-2 screen. It matches
                        // the margin subtracted from the height in `onMeasure` for style 2.
                        outRect.top = (int) (6 * Resources.getSystem().getDisplayMetrics().density);
                    }
                });
                break;
        }
        // The adapter keeps the folder's live contents list and sorts its own copy of it.
        recyclerView.setAdapter(new Adapter(folderInfo.contents));
        if (titleTextView != null) {
            // The title is shown only in style 2, and it takes the text size of the folder icon's
            // name label.
            titleTextView.setVisibility(expandStyle == 2 ? VISIBLE : GONE);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, folderIcon.mFolderName.getTextSize());
            titleTextView.setText(folderInfo.title);
            if (SettingData.getNightModeEnable(getContext())) {
                titleTextView.setTextColor(getResources().getColor(R.color.wallpaper_change_dark) );
            } else {
                int fontColor = Color.parseColor(SettingData.getFolderAutoColor(getContext()));
                titleTextView.setTextColor(fontColor);
            }
            // Cached so that style 2 item labels use the same colour as the title, whichever
            // branch above set it.
            folderTextColor = titleTextView.getTextColors().getDefaultColor();
        }
        // A long press on the grid opens the background chooser, and this layout is passed to it.
        recyclerView.setOnLongClickListener(v -> {
            Folder folder = folderIcon.getFolder();
            FolderExpandBgChoiceHelper.showFloatDialog(getContext(), PathUtils.getActivityContext(getContext()), folder, FolderExpandLayout.this);
            return true;
        });

        if (titleTextView != null) {
            titleTextView.setOnClickListener(new FolderExpandClickListener(this, icon));
        }
    }

    /**
     * Looks up a resource file by corner name and preview URL. If the file exists, its decoded
     * bitmap is shown; if not, the view is hidden. If the lookup throws, the view keeps its
     * previous state.
     */
    private void setImgTestRes(String lt, String previewUrl, ImageView binding) {
        try {
            File f = Request.Companion.findResourceFile(getContext(), lt, previewUrl);
            if (f != null && f.exists()) {
                binding.setImageBitmap(BitmapFactory.decodeFile(f.getAbsolutePath()));
                binding.setVisibility(VISIBLE);
            } else {
                binding.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the sorted copy from the live contents first, so that added, removed or moved items
     * appear. If the layout has not been inflated or set up, this returns without doing anything.
     */
    public final void notifyDataSetChanged() {
        if (recyclerView == null) return;
        Adapter adapter = (Adapter) recyclerView.getAdapter();
        if (adapter == null) return;
        adapter.resortInfos();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The lookups happen here because both `setupLayout` and `onMeasure` depend on these
        // references.
        recyclerView = findViewById(R.id.folder_expand_rv);
        titleTextView = findViewById(R.id.folder_expand_title);
        binding = FolderExpandLayoutBinding.bind(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until `setupLayout` has set a folder icon, no measuring is done.
        if (folderIcon == null) {
            return;
        }
        int mWidth;
        int mHeight;
        if (expandStyle == 0) {
            // The icon's grandparent is cast to `CellLayout` to read cell sizes. Example: cells of
            // 200x240, side paddings of 10 each and a texture height of 120 give 380x360, with
            // items of 126x120.
            CellLayout parent = (CellLayout) folderIcon.getParent().getParent();
            int cellWidth = parent.mCellWidth;// 桌面单元格宽
            int cellHeight = parent.mCellHeight;// 桌面单元格高
            mWidth = 2 * cellWidth - folderIcon.getPaddingLeft() - folderIcon.getPaddingRight();
            mHeight = cellHeight + sIconTextureHeight;
            itemWidth = mWidth / 3;
            itemHeight = mHeight / 3;
            super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(mWidth, mHeight);
        } else if(expandStyle == 3){
            CellLayout parent = (CellLayout) folderIcon.getParent().getParent();
            int cellWidth = parent.mCellWidth;// 桌面单元格宽
            int cellHeight = parent.mCellHeight;// 桌面单元格高
            mWidth = 2 * cellWidth - folderIcon.getPaddingLeft() - folderIcon.getPaddingRight();
            // The height is three cells plus one icon texture, split into 6 rows. With 380 width,
            // big mode gives items 190 wide and normal mode gives 126.
            mHeight = cellHeight *3 + sIconTextureHeight;
            if (expand36WithBig) {
                itemWidth = mWidth / 2;
            } else {
                itemWidth = mWidth / 3;
            }
            itemHeight = mHeight / 6;
            super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(mWidth, mHeight);
        }  else if (expandStyle == 1) {
            CellLayout parent = (CellLayout) folderIcon.getParent().getParent();
            int cellWidth = parent.mCellWidth;// 桌面单元格宽
            // The width spans three cells and the height is one icon texture width, so all four
            // items sit in one row.
            mWidth = 3 * cellWidth - folderIcon.getPaddingLeft() - folderIcon.getPaddingRight();
            mHeight = sIconTextureWidth;
            itemWidth = mWidth / 4;
            itemHeight = mHeight;
            super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(mWidth, mHeight);
        } else if (expandStyle == 2) {
            // Falls back to 4 columns when there is no device profile.
            int mColumns = (deviceProfile != null) ? (int) deviceProfile.numColumns : 4;
            int titleHeight;
            if (titleTextView != null && titleTextView.getVisibility() == View.VISIBLE
                    && folderIcon.mPreviewBackground != null
                    && folderIcon.mPreviewBackground.getLayoutParams() instanceof MarginLayoutParams) {
                // The title height is 1.25 times the preview's top margin, so a 40px margin gives
                // a 50px title. Otherwise a fixed 60px is used.
                int size = (int) (((MarginLayoutParams) folderIcon.mPreviewBackground.getLayoutParams()).topMargin * 1.25f);
                titleTextView.getLayoutParams().height = size;
                titleHeight = size;
            } else {
                titleHeight = 60;
            }
            CellLayout parent = (CellLayout) folderIcon.getParent().getParent();
            int cellWidth = parent.mCellWidth;
            int cellHeight = parent.mCellHeight;
            mWidth = cellWidth * mColumns - folderIcon.getPaddingLeft() - folderIcon.getPaddingRight();
            mHeight = cellHeight * 2;
            itemWidth = mWidth / mColumns;
            // Example: a cell height of 240 gives an `mHeight` of 480. At density 3 the margin is
            // 18px, leaving 462 and items 231 high.
            int margin = (int) (6 * Resources.getSystem().getDisplayMetrics().density);
            int rvHeight = mHeight - margin;
            itemHeight = rvHeight / 2;

            int widthSpec = MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
            // The scroll container is measured shorter by the title height and padded at the
            // bottom by the same amount, which keeps the grid clear of the title.
            binding.rvParentScroll.measure(widthSpec, MeasureSpec.makeMeasureSpec(mHeight - titleHeight, MeasureSpec.EXACTLY));
            binding.rvParentScroll.setPadding(0, 0, 0, titleHeight);
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Written in `onMeasure` and read in `onBindViewHolder`, so a bind that happens before the
     * first measure sizes items to 0.
     */
    private int itemWidth;
    private int itemHeight;

    /**
     * Binds one `BubbleTextView` per grid cell from the sorted copy of the folder contents.
     */
    final class Adapter extends RecyclerView.Adapter {
        final FolderExpandLayout folderExpandLayout = FolderExpandLayout.this;

        private final ArrayList<ShortcutInfo> infos;
        private ArrayList<ShortcutInfo> sortInfos;

        /**
         * The constructor and `resortInfos` both sort with `Folder.GridComparator(3)`, whatever
         * the style.
         */
        public Adapter(ArrayList contents) {
            infos = contents;
            sortInfos = new ArrayList(infos);
            Collections.sort(sortInfos, new Folder.GridComparator(3));
        }

        private void resortInfos() {
            sortInfos = new ArrayList(infos);
            Collections.sort(sortInfos, new Folder.GridComparator(3));
        }

        @Override
        public final int getItemCount() {
            // For styles 0, 1 and 3 the cell count is fixed regardless of how many items the
            // folder holds, and cells past the contents are bound as blanks. Style 2 uses the
            // larger of the item count and `spanX` times `spanY`.
            switch (expandStyle) {
                case 1:
                    return 4;
                case 0:
                    return 9;
                case 3:
                    if (expand36WithBig) {
                        return 12;
                    }
                    return 18;
                case 2:
                    return Math.max(sortInfos.size(), folderInfo.spanX * folderInfo.spanY);
                default:
                    return 9;
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BubbleTextView textView = ((FolderExpandItemHolder) holder).bubbleTextView;

            ViewGroup.LayoutParams params = textView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.width = itemWidth;
            params.height = itemHeight;
            // Past the end of the contents, a cell gets a blank icon and the `Hotseat$2` click
            // listener, and it skips icon scaling and the remaining listeners.
            if (position >= sortInfos.size()) {
                textView.setOnClickListener(new Hotseat$2(this, 3));
                textView.setCompoundDrawables(null, null, null, null);
                return;
            }
            ShortcutInfo info = sortInfos.get(position);
            // 最后一格显示叠放的图标
            int stackIndex = expand36WithBig ? 11 : 17;
            if ((expandStyle == 0 && position == 8)
                    || (expandStyle == 1 && position == 3)
                    || (expandStyle == 3 && (position == stackIndex))) {
                Bitmap[] bitmaps = new Bitmap[3];
                bitmaps[0] = info.getIcon(iconCache);
                if (sortInfos.size() > position + 1) {
                    bitmaps[1] = sortInfos.get(position + 1).getIcon(iconCache);
                }
                if (sortInfos.size() > position + 2) {
                    bitmaps[2] = sortInfos.get(position + 2).getIcon(iconCache);
                }

                Drawable stackDrawable = getStackDrawable(bitmaps);
                textView.applyCompoundDrawables(stackDrawable);
            } else {
                textView.applyFromShortcutInfo(info, iconCache);
            }
            // In style 2 the icon is treated as at least the dynamic grid's cell height. The top
            // padding centres it, so an item height of 231 with a 150 icon gives 40.
            int iconBounds = textView.getIcon().getBounds().width();
            if (expandStyle == 2) {
                if (LauncherAppState.getInstance(getContext()).getDynamicGrid() != null) {
                    iconBounds = Math.max(iconBounds, LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().cellHeightPx);
                }
                textView.setTextVisibility(false);
                textView.setPadding(0, (itemHeight - iconBounds) / 2, 0, 0);
                textView.setTextColor(folderTextColor);
            } else {
                textView.setTextVisibility(false);
                float blur;
                // The icon scale factor is 0.9 for big 3x6, 0.74 on the IOS-launcher build and 0.8
                // otherwise.
                if (expand36WithBig && expandStyle == 3) {
                    blur = 0.9f;
                } else if (IS_IOS_LAUNCHER) {
                    blur = 0.74f;
                } else {
                    blur = 0.8f;
                }
                textView.updateIconScale(blur);
                // The width is re-read after scaling so that the equal top and bottom padding
                // centres the scaled icon.
                iconBounds = textView.getIcon().getBounds().width();
                textView.setPadding(0, (itemHeight - iconBounds) / 2, 0, (itemHeight - iconBounds) / 2);
                textView.setCompoundDrawablePadding(0);
            }

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any item acts like a tap on the folder icon itself, handled by
                    // `Launcher.onClick`, and then the fake pressed state on the drag layer is
                    // cleared.
                    onFolderIconClicked(FolderExpandLayout.this, folderIcon);
                    Launcher.cancelFakePressedState(launcher.getDragLayer());
                }
            });

            textView.setOnLongClickListener(new LauncherOnLongClickListener(this, 1));
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Each cell inflates the standard application layout with its selected state turned
            // off.
            BubbleTextView item = (BubbleTextView) layoutInflater.inflate(R.layout.application, parent, false);
            item.mNoSelectedState = true;
            FolderExpandItemHolder folderExpandItemHolder = new FolderExpandItemHolder(item);
            //使用folderExpandItemHolder返回
            folderExpandItemHolder.bubbleTextView = item;
            return folderExpandItemHolder;
        }
    }

    static ActivityContext getLauncher(FolderExpandLayout layout) {
        return layout.launcher;
    }

    static FolderIcon getTargetView(FolderExpandLayout layout) {
        return layout.folderIcon;
    }

    /**
     * Assumes the layout's activity context is a `Launcher`.
     */
    public static void onFolderIconClicked(FolderExpandLayout launcher, FolderIcon v) {
        ((Launcher) launcher.launcher).onClick(v);
    }

    /**
     * Draws three layers onto a bitmap the size of the first one, scaled to 0.8 about its centre.
     * `bitmaps[0]` must be non-null. A missing back or middle layer is replaced by the first
     * bitmap tinted white at half alpha.
     */
    public static BitmapDrawable getStackDrawable(Bitmap[] bitmaps) {
        Canvas canvas = new Canvas();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));

        Bitmap b1 = bitmaps[0];
        Bitmap cb = Bitmap.createBitmap(b1.getWidth(), b1.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(cb);
        int width = b1.getWidth();
        // Both pivot coordinates use the width.
        canvas.scale(0.8f, 0.8f, width / 2, width / 2);

        if (bitmaps[2] != null) {
            Bitmap b0 = bitmaps[2];
            // The translations accumulate. With a width of 100, the back layer is drawn at -5, the
            // middle at 0 and the front at +5, in scaled coordinates.
            canvas.translate(-width * 0.05f, -width * 0.05f);
            canvas.drawBitmap(b0, 0, 0, null);
        } else {
            Paint p0 = new Paint();
            p0.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            p0.setAlpha(128);
            canvas.translate(-width * 0.05f, -width * 0.05f);
            canvas.drawBitmap(b1, 0, 0, p0);
        }

        if (bitmaps[1] != null) {
            Bitmap b0 = bitmaps[1];
            canvas.translate(width * 0.05f, width * 0.05f);
            canvas.drawBitmap(b0, 0, 0, null);
        } else {
            Paint p0 = new Paint();
            p0.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            canvas.translate(width * 0.05f, width * 0.05f);
            p0.setAlpha(128);
            canvas.drawBitmap(b1, 0, 0, p0);
        }

        canvas.translate(width * 0.05f, width * 0.05f);
        // The front layer is always the first bitmap, drawn last so it lies on top.
        canvas.drawBitmap(bitmaps[0], 0, 0, null);

        return new BitmapDrawable(cb);
    }

    private final static class FolderExpandItemHolder extends RecyclerView.ViewHolder {
        BubbleTextView bubbleTextView;

        public FolderExpandItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Hides all four corner images and the frame, fills the card with the colour, then raises the
     * scroll container so the grid draws over the card.
     */
    public final void setCustomColor(int color) {
        binding.expandFolderBgLt.setVisibility(INVISIBLE);
        binding.expandFolderBgLb.setVisibility(INVISIBLE);
        binding.expandFolderBgRt.setVisibility(INVISIBLE);
        binding.expandFolderBgRb.setVisibility(INVISIBLE);
        binding.expandFolderBg.setVisibility(INVISIBLE);
        binding.expandFolderCardView.setCardBackgroundColor(color);
        binding.expandFolderCardView.setRadius(getResources().getDimensionPixelSize(R.dimen.folder_corner_radius_s));
        binding.rvParentScroll.bringToFront();
    }

    /**
     * Does nothing for a null bean. Otherwise it clears the card colour, uses a 2px radius,
     * outlines the frame, loads the four corner images and raises the card.
     */
    public final void setFolderBg(FolderExpandBgBean bgBean) {
        if (bgBean == null) return;
        {
            binding.expandFolderCardView.setCardBackgroundColor(0);
            binding.expandFolderCardView.setRadius(2f);
            Drawable bg = binding.expandFolderBg.getBackground();
            // The stroke width is 1dp and takes the bean's colour. The `ColorStateList` overload
            // of `setStroke` needs API 21, which is why the Lollipop guard is there.
            if (bg instanceof GradientDrawable && ATLEAST_LOLLIPOP) {
                ((GradientDrawable)bg).setStroke((int) (1 * Resources.getSystem().getDisplayMetrics().density),
                        ColorStateList.valueOf(bgBean.getBg_color()));
            }
            binding.expandFolderBg.setVisibility(VISIBLE);
            setImgTestRes(bgBean.getLt(), bgBean.getPreviewUrl(), binding.expandFolderBgLt);
            setImgTestRes(bgBean.getLb(), bgBean.getPreviewUrl(), binding.expandFolderBgLb);
            setImgTestRes(bgBean.getRt(), bgBean.getPreviewUrl(), binding.expandFolderBgRt);
            setImgTestRes(bgBean.getRb(), bgBean.getPreviewUrl(), binding.expandFolderBgRb);
            binding.expandFolderCardView.bringToFront();
        }
    }
}
