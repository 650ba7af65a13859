package com.model.s.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.model.s10.launcher.R;

import java.util.ArrayList;

/**
 * How a folder icon's preview lays out its apps over the folder preview colour: a grid of
 * columns by rows, filled in reading order. FolderIcon.update draws the apps with its provider
 * (FolderIcon.mPreviewProvider): the folder's first apps, or, once a folder of the iOS-style
 * flavour was closed past its first page (LauncherAnimatorListener), the apps of that page
 * (mCurrentPageView) until isFirstPage is set again.
 */
public abstract class FolderPreviewStyleProvider {
    /** The item views of the page that the folder was closed on; their tags are the apps shown. */
    public static ArrayList<View> mCurrentPageView;

    /** False while the preview shows the page the folder was closed on instead of its first apps. */
    public boolean isFirstPage = true;
    protected final FolderIcon mIcon;
    private final int mColumns;
    private final int mRows;

    FolderPreviewStyleProvider(FolderIcon icon, int columns, int rows) {
        mIcon = icon;
        mColumns = columns;
        mRows = rows;
    }

    /** The provider of the flavour: a 3 by 3 grid on the iOS-style launcher, else 2 by 2. */
    static FolderPreviewStyleProvider forIcon(FolderIcon icon) {
        return Utilities.IS_IOS_LAUNCHER ? new FolderPreviewStyleGrid3Provider(icon)
                : new FolderPreviewStyleGrid2Provider(icon);
    }

    /** The apps that the preview shows, at most columns times rows of them. */
    ArrayList<ShortcutInfo> previewItems() {
        ArrayList<ShortcutInfo> items = new ArrayList<>();
        int max = mColumns * mRows;
        if (!isFirstPage && mCurrentPageView != null) {
            for (View v : mCurrentPageView) {
                if (items.size() < max && v.getTag() instanceof ShortcutInfo) items.add((ShortcutInfo) v.getTag());
            }
        } else if (mIcon.mInfo != null) {
            for (int i = 0; i < Math.min(max, mIcon.mInfo.contents.size()); i++) items.add(mIcon.mInfo.contents.get(i));
        }
        return items;
    }

    /** Draws the preview's apps on a square canvas of size pixels, a tenth of it (by columns) apart. */
    void drawItems(Canvas canvas, int size, IconCache iconCache) {
        int pad = size / (5 * mColumns);
        int cell = (size - (mColumns + 1) * pad) / mColumns;
        int top = (size - mRows * cell - (mRows - 1) * pad) / 2;
        Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ArrayList<ShortcutInfo> items = previewItems();
        for (int i = 0; i < items.size(); i++) {
            Bitmap b = items.get(i).getIcon(iconCache);
            if (b == null) continue;
            int x = pad + (i % mColumns) * (cell + pad);
            int y = top + (i / mColumns) * (cell + pad);
            canvas.drawBitmap(b, null, new Rect(x, y, x + cell, y + cell), iconPaint);
        }
    }

    /**
     * Shows the page that the folder was closed on (mCurrentPageView) in the preview; animated,
     * the new preview slides in from the right as the old one leaves.
     */
    public void animateSlideAwayCurrent(boolean animate) {
        mIcon.update();
        View preview = mIcon.findViewById(R.id.folder_icon_preview);
        if (animate && preview != null && preview.getWidth() > 0) {
            preview.setTranslationX(preview.getWidth());
            preview.animate().translationX(0).setDuration(300).start();
        }
    }

    /** Two columns by two rows. */
    public static class FolderPreviewStyleGrid2Provider extends FolderPreviewStyleProvider {
        public FolderPreviewStyleGrid2Provider(FolderIcon icon) {
            super(icon, 2, 2);
        }
    }

    /** Three columns by three rows. */
    public static class FolderPreviewStyleGrid3Provider extends FolderPreviewStyleProvider {
        public FolderPreviewStyleGrid3Provider(FolderIcon icon) {
            super(icon, 3, 3);
        }
    }

    /** Three columns by two rows. */
    public static class FolderPreviewStyleGrid2x3Provider extends FolderPreviewStyleProvider {
        public FolderPreviewStyleGrid2x3Provider(FolderIcon icon) {
            super(icon, 3, 2);
        }
    }
}
