package com.model.s.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.ShortcutInfo;

import java.io.File;
import java.util.ArrayList;

import app.util3.LauncherUtils;

/**
 * The super folder: a large folder on the desktop that shows its apps in a grid of spanX x spanY
 * cells over a chosen background. With the swipe gesture off, the last cell is the folder itself
 * (a click there opens the whole folder); with it on, every cell is an app. The settings screen
 * shows one as its preview and changes its grid, background and gesture.
 */
public class FolderSuperLayout extends FrameLayout {
    public int spanX = 4;
    public int spanY = 2;
    /** Height of one row of cells, in pixels. */
    public int cellHeight;
    /** Whether the folder opens by swiping up (then no cell is kept for opening it). */
    public boolean swiperOpen;
    public FolderInfo folderInfo;
    public SuperFolderBgItem bgItem;

    public final ImageView bgView;
    public final RecyclerView recyclerView;
    public final SuperFolderRvAdapter adapter;
    public final GridLayoutManager layoutManager;

    public FolderSuperLayout(Context context) {
        this(context, null);
    }

    public FolderSuperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f,
                getResources().getDisplayMetrics());
        bgView = new ImageView(context);
        bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView = new RecyclerView(context);
        layoutManager = new GridLayoutManager(context, spanX);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SuperFolderRvAdapter(this);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows this folder's apps, with the gesture and background stored for it. */
    public void setupShortcutItems(FolderInfo info) {
        folderInfo = info;
        int folderId = (int) info.id;
        swiperOpen = LauncherUtils.isSuperFolderSwipeOpenGesture(getContext(), folderId);
        SuperFolderBgItem stored = LauncherUtils.getSuperFolderBgItem(getContext(), folderId);
        if (stored != null) {
            updateBgFilePath(stored);
        }
        update();
    }

    /** Changes the grid to spanX x spanY cells. */
    public void updateGridLayout(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
        update();
    }

    /** Shows the background downloaded for item (its filePath); none while it has no file. */
    public void updateBgFilePath(SuperFolderBgItem item) {
        bgItem = item;
        Bitmap bitmap = null;
        if (item != null && item.filePath != null && new File(item.filePath).exists()) {
            bitmap = BitmapFactory.decodeFile(item.filePath);
        }
        bgView.setImageBitmap(bitmap);
    }

    public void setSwiperOpen(boolean swiperOpen) {
        this.swiperOpen = swiperOpen;
    }

    /** Lays the cells out again after the grid, the gesture or the apps changed. */
    public void update() {
        layoutManager.setSpanCount(Math.max(1, spanX));
        adapter.notifyDataSetChanged();
        requestLayout();
    }

    /** The apps shown, in folder order, at most one per cell. */
    public ArrayList<ShortcutInfo> shownItems() {
        ArrayList<ShortcutInfo> items = new ArrayList<>();
        if (folderInfo == null) {
            return items;
        }
        int cells = spanX * spanY - (swiperOpen ? 0 : 1);
        for (ShortcutInfo info : folderInfo.contents) {
            if (items.size() >= cells) {
                break;
            }
            items.add(info);
        }
        return items;
    }

    /** The cells of the folder: its apps and, with the swipe gesture off, a last cell that opens the folder. */
    public static class SuperFolderRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements View.OnClickListener {
        public final FolderSuperLayout layout;

        public SuperFolderRvAdapter(FolderSuperLayout layout) {
            this.layout = layout;
        }

        @Override
        public int getItemCount() {
            if (layout.folderInfo == null) {
                return 0;
            }
            return layout.shownItems().size() + (layout.swiperOpen ? 0 : 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.cellHeight));
            ImageView icon = new ImageView(context);
            int size = layout.cellHeight / 2;
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setSingleLine(true);
            cell.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            ImageView icon = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            ArrayList<ShortcutInfo> items = layout.shownItems();
            if (position < items.size()) {
                ShortcutInfo info = items.get(position);
                LauncherAppState state = LauncherAppState.getInstanceNoCreate();
                icon.setImageBitmap(info.getIcon(state == null ? null : state.getIconCache()));
                label.setText(info.title);
                cell.setTag(info);
            } else {
                // The folder's own cell.
                icon.setImageBitmap(null);
                label.setText(layout.folderInfo.title);
                cell.setTag(layout.folderInfo);
            }
            cell.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (layout.getContext() instanceof Launcher) {
                Launcher launcher = (Launcher) layout.getContext();
                if (v.getTag() instanceof ShortcutInfo) {
                    launcher.onClick(v);
                } else if (layout.getParent() instanceof View) {
                    launcher.onClick((View) layout.getParent());
                }
            }
        }
    }
}
