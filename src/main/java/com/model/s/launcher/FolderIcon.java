package com.model.s.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

/**
 * A folder on the workspace or the dock: the first four apps drawn small over the folder preview
 * colour, with the folder's title below. A tap opens its Folder.
 */
public class FolderIcon extends FrameLayout implements View.OnClickListener {
    static final int PREVIEW_COUNT = 4;

    public FolderInfo mInfo;
    public Folder mFolder;
    public Launcher mLauncher;
    private ImageView mPreview;
    private TextView mTitle;
    /** Lays out the apps of the preview (FolderPreviewStyleProvider); made on the first update. */
    public FolderPreviewStyleProvider mPreviewProvider;

    public FolderIcon(Context context) {
        super(context);
    }

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FolderIcon fromXml(int resId, Launcher launcher, ViewGroup group, FolderInfo info) {
        FolderIcon icon = (FolderIcon) LayoutInflater.from(launcher).inflate(resId, group, false);
        icon.mLauncher = launcher;
        icon.mInfo = info;
        icon.setTag(info);
        icon.mPreview = icon.findViewById(R.id.folder_icon_preview);
        icon.mTitle = icon.findViewById(R.id.folder_icon_name);
        icon.mFolderName = icon.mTitle;
        icon.mPreviewBackground = icon.mPreview;
        icon.setOnClickListener(icon);
        icon.setOnLongClickListener(launcher);
        Folder folder = Folder.fromXml(launcher);
        folder.mFolderIcon = icon;
        folder.bind(info);
        icon.mFolder = folder;
        icon.update();
        return icon;
    }

    @Override
    public void onClick(View v) {
        mLauncher.openFolder(this);
    }

    /** Draws the title and the preview again from the FolderInfo. */
    public void update() {
        mTitle.setText(mInfo.title);
        setContentDescription(mInfo.title);
        int size = mLauncher.getDeviceProfile().iconSizePx;
        if (size <= 0) {
            size = (int) (48 * getResources().getDisplayMetrics().density);
        }
        Bitmap preview = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(SettingData.getFolderPreviewBackgroundColor(getContext()));
        canvas.drawRoundRect(new RectF(0, 0, size, size), size / 5f, size / 5f, bg);
        if (mPreviewProvider == null) mPreviewProvider = FolderPreviewStyleProvider.forIcon(this);
        mPreviewProvider.drawItems(canvas, size, mLauncher.getIconCache());
        mPreview.setImageBitmap(preview);
        if (mFolder != null && mFolder.isOpen()) {
            mFolder.refresh();
        }
    }

    // --- edit mode's folder tools (EditModePagedView) -------------------------------------------

    /** Shows or hides the folder's title under the preview. */
    public void setTextVisible(boolean visible) {
        mTitle.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Puts a shortcut in the folder (stored with the folder as its container) and redraws it. */
    public void addItem(ShortcutInfo item) {
        item.rank = mInfo.contents.size();
        LauncherModel.addOrMoveItemInDatabase(mLauncher, item, mInfo.id, 0, item.rank % 3, item.rank / 3);
        mInfo.add(item);
        update();
    }

    // --- placing a new folder (FolderPlaceRunnable, FolderSnapRunnable) -------------------------

    /** Puts a folder's icon at a cell of the page it was snapped to and stores the place. */
    public static void placeFolder(FolderIcon folderIcon, CellLayout cellLayout, Workspace workspace,
            FolderInfo folderInfo, int[] cellPos) {
        long screenId = workspace.getIdForScreen(cellLayout);
        LauncherModel.addOrMoveItemInDatabase(workspace.mLauncher, folderInfo, folderInfo.container, screenId,
                cellPos[0], cellPos[1]);
        workspace.addInScreen(folderIcon, folderInfo.container, screenId, cellPos[0], cellPos[1], 1, 1);
        folderIcon.setVisibility(View.VISIBLE);
    }

    /** Moves a folder's icon to a cell of the page it was snapped to (off the cell it had) and stores it. */
    public static void snapFolder(FolderIcon folderIcon, CellLayout cellLayout, Workspace workspace,
            FolderInfo folderInfo, int[] cellPos) {
        if (folderIcon.getParent() != null && folderIcon.getParent().getParent() instanceof CellLayout) {
            ((CellLayout) folderIcon.getParent().getParent()).removeItemView(folderIcon);
        }
        placeFolder(folderIcon, cellLayout, workspace, folderInfo, cellPos);
    }

    // --- the expanded folder (FolderExpandLayout) ------------------------------------------------

    /** The title under the preview, whose text size the expanded folder's title takes. */
    public TextView mFolderName;
    /** The preview, whose top margin sizes the expanded folder's title. */
    public View mPreviewBackground;

    public Folder getFolder() {
        return mFolder;
    }

    /** The expanded folder shown over the icon (FolderInfo.expandFolder), or null when closed. */
    public FolderExpandLayout expandLayout;

    /** Shows the folder open on the page as a large folder in the given style, and stores it. */
    public void expandFolder(int style) {
        mInfo.expandFolder = true;
        mInfo.expandStyle = style;
        if (expandLayout == null) {
            expandLayout = (FolderExpandLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.folder_expand_layout, this, false);
            addView(expandLayout);
        }
        expandLayout.setupLayout(this);
        LauncherModel.updateItemInDatabase(getContext(), mInfo);
    }
}
