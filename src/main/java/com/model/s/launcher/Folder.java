package com.model.s.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.model.s.launcher.widget.SimpleSpinner;
import com.model.s10.launcher.R;

/**
 * An open folder: its editable name, the grid of its apps (FolderPagedView) and the buttons that
 * add apps and change the folder colour (Folder$2). It is shown on the drag layer over the
 * workspace while open (Folder$6 follows the open and close animations).
 */
public class Folder extends LinearLayout {
    public static final int STATE_NONE = 0;
    public static final int STATE_ANIMATING = 1;
    public static final int STATE_OPEN = 2;

    public Launcher mLauncher;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;
    public FolderPagedView mFolderPagedView;
    public FolderEditText mFolderName;
    private int mState = STATE_NONE;
    /** Flavour switches of the folder look; this flavour has neither. */
    public static boolean IS_S10_FOLDER = false;
    public static boolean IS_IOS_FOLDER = false;
    /** The folder's grid as a single cell layout; null here, where mFolderPagedView holds the items. */
    public CellLayout mContent;
    public boolean mItemsInvalidated;
    public boolean isOSAppLibraryFolder;
    public UpdateAppLibraryFolderListener updateAppLibraryFolderListener;
    /** While an item is carried inside the folder: the rank it left empty and the one under the finger. */
    public int mEmptyCellRank = -1;
    public int mTargetRank = -1;
    private final int[] mEmptyCell = new int[2];
    private final int[] mTargetCell = new int[2];
    private View mDraggingItem;
    private SimpleSpinner mMenu;
    private final Folder$1 mMenuListener = new Folder$1(this, 0);
    private final Folder$1 mReorderListener = new Folder$1(this, 1);
    private final Runnable mReorderAlarm = () -> mReorderListener.onAlarm();
    static final int REORDER_DELAY = 150;

    /** Told the items in reading order after an app-library folder was sorted. */
    public interface UpdateAppLibraryFolderListener {
        void updateAppLibraryFolder(ArrayList<View> items);
    }

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Folder fromXml(Launcher launcher) {
        Folder folder = (Folder) launcher.getLayoutInflater().inflate(R.layout.user_folder, null);
        folder.mLauncher = launcher;
        return folder;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mFolderPagedView = findViewById(R.id.folder_content);
        mFolderPagedView.setFolder(this);
        mFolderName = findViewById(R.id.folder_name);
        mFolderName.setFolder(this);
        mFolderName.setOnClickListener(v -> mFolderName.showSoftInputFromWindow(mLauncher));
        findViewById(R.id.folder_add_apps).setOnClickListener(new Folder$2(this, 0));
        findViewById(R.id.folder_color).setOnClickListener(new Folder$2(this, 1));
        mMenu = findViewById(R.id.folder_menu);
        mMenu.setDropDownItems(Arrays.asList(
                new SimpleDropDownAdapter$DropDownItem(0, getContext().getText(R.string.folder_add_apps)),
                new SimpleDropDownAdapter$DropDownItem(1, getContext().getText(R.string.folder_sort)),
                new SimpleDropDownAdapter$DropDownItem(2, getContext().getText(R.string.folder_color))));
        mMenu.setOnDropDownListener(mMenuListener);
        mMenu.setOnClickListener(v -> {
            if (mFolderName.hasFocus()) {
                doneEditingFolderName();
            }
            mMenuListener.onComplete();
        });
    }

    public void bind(FolderInfo info) {
        mInfo = info;
        refresh();
    }

    /** Shows the folder's title, colour and apps as the FolderInfo holds them now. */
    public void refresh() {
        mFolderName.setText(mInfo.title);
        mFolderPagedView.bindItems(mInfo.contents);
        applyBackgroundColor();
    }

    public void applyBackgroundColor() {
        setBackgroundColor(SettingData.getFolderBackgroundColor(getContext()));
    }

    public boolean isOpen() {
        return getParent() != null;
    }

    public int getState() {
        return mState;
    }

    /** Adds the folder to the drag layer, centred, and fades it in while its icon is hidden. */
    public void animateOpen() {
        if (getParent() != null) {
            return;
        }
        refresh();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
        mLauncher.getDragLayer().addView(this, lp);
        mInfo.opened = true;
        mState = STATE_OPEN;
        mFolderIcon.setVisibility(View.INVISIBLE);
        setAlpha(0f);
        setScaleX(0.8f);
        setScaleY(0.8f);
        AnimatorSet open = new AnimatorSet();
        open.playTogether(ObjectAnimator.ofFloat(this, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(this, View.SCALE_X, 1f), ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f));
        open.setDuration(200);
        open.addListener(new Folder$6(this, 2));
        open.addListener(new Folder$6(this, 0));
        open.start();
    }

    /** Fades the folder out; when done it leaves the drag layer (onCloseComplete). */
    public void animateClosed() {
        if (getParent() == null || mState == STATE_ANIMATING) {
            return;
        }
        if (mFolderName.hasFocus()) {
            doneEditingFolderName();
        }
        AnimatorSet close = new AnimatorSet();
        close.playTogether(ObjectAnimator.ofFloat(this, View.ALPHA, 0f),
                ObjectAnimator.ofFloat(this, View.SCALE_X, 0.8f), ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.8f));
        close.setDuration(150);
        close.addListener(new Folder$6(this, 1));
        close.start();
    }

    /** Stores the typed name as the folder's title and shows it on the folder icon. */
    public void doneEditingFolderName() {
        CharSequence name = mFolderName.getText();
        mInfo.setTitle(name == null ? "" : name.toString());
        LauncherModel.updateItemInDatabase(getContext(), mInfo);
        if (mFolderIcon != null) {
            mFolderIcon.update();
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mFolderName.getWindowToken(), 0);
        }
        mFolderName.clearFocus();
    }

    public static void onCloseComplete(Folder folder) {
        if (folder.getParent() != null) {
            ((android.view.ViewGroup) folder.getParent()).removeView(folder);
        }
        folder.mInfo.opened = false;
        folder.mFolderIcon.setVisibility(View.VISIBLE);
        folder.setAlpha(1f);
        folder.setScaleX(1f);
        folder.setScaleY(1f);
    }

    public static void setFolderState(Folder folder, int state) {
        folder.mState = state;
    }

    public static void sendAccessibilityAnnouncement(Folder folder, String text) {
        AccessibilityManager am = (AccessibilityManager) folder.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null && am.isEnabled()) {
            folder.announceForAccessibility(text);
        }
    }

    public static int[] getEmptyCell(Folder folder) {
        return folder.mEmptyCell;
    }

    public static int[] getTargetCell(Folder folder) {
        return folder.mTargetCell;
    }

    public static SimpleSpinner getDropDownSpinner(Folder folder) {
        return folder.mMenu;
    }

    /** The item views, in the order they are read (rank order). */
    public ArrayList<View> getItemsInReadingOrder() {
        ArrayList<View> items = new ArrayList<>();
        for (int i = 0; i < mFolderPagedView.getChildCount(); i++) {
            items.add(mFolderPagedView.getChildAt(i));
        }
        return items;
    }

    /** Puts the items in title order and stores their new ranks. */
    public static void sortItems(Folder folder, ArrayList<ShortcutInfo> items) {
        Collator collator = Collator.getInstance();
        items.sort((a, b) -> collator.compare(String.valueOf(a.title), String.valueOf(b.title)));
        int columns = folder.mFolderPagedView.mGridCountX;
        for (int i = 0; i < items.size(); i++) {
            ShortcutInfo item = items.get(i);
            item.rank = i;
            LauncherModel.moveItemInDatabase(folder.getContext(), item, folder.mInfo.id, 0, i % columns, i / columns);
        }
    }

    public static void refreshItems(Folder folder) {
        folder.mFolderPagedView.bindItems(folder.mInfo.contents);
        folder.mItemsInvalidated = false;
    }

    public static void onItemsSorted(Folder folder) {
        if (folder.mFolderIcon != null) {
            folder.mFolderIcon.update();
        }
    }

    /** Ends a carry that left the folder: the folder closes. */
    public void completeDragExit() {
        mDraggingItem = null;
        animateClosed();
    }

    /** A long press on an item inside the open folder picks it up to move it to another rank. */
    boolean startItemDrag(View item) {
        int rank = mFolderPagedView.indexOfChild(item);
        if (rank < 0) return false;
        mDraggingItem = item;
        mEmptyCellRank = rank;
        mTargetRank = rank;
        item.setAlpha(0.5f);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (mDraggingItem == null) {
            return super.dispatchTouchEvent(ev);
        }
        int[] loc = new int[2];
        mFolderPagedView.getLocationInWindow(loc);
        int rank = mFolderPagedView.rankAt((int) ev.getRawX() - loc[0], (int) ev.getRawY() - loc[1]);
        switch (ev.getActionMasked()) {
            case android.view.MotionEvent.ACTION_MOVE:
                if (rank >= 0 && rank != mTargetRank) {
                    mTargetRank = rank;
                    removeCallbacks(mReorderAlarm);
                    postDelayed(mReorderAlarm, REORDER_DELAY);
                }
                break;
            case android.view.MotionEvent.ACTION_UP:
            case android.view.MotionEvent.ACTION_CANCEL:
                if (rank >= 0) mTargetRank = rank;
                removeCallbacks(mReorderAlarm);
                if (mTargetRank != mEmptyCellRank) {
                    mReorderAlarm.run();
                }
                mDraggingItem.setAlpha(1f);
                mDraggingItem = null;
                onItemsSorted(this);
                break;
            default:
                break;
        }
        return true;
    }

    /** One background choice in the folder's expand-style dialog (FolderExpandAdapter): its preview image. */
    public static class FolderShapeHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public android.widget.ImageView iv;

        public FolderShapeHolder(View itemView) {
            super(itemView);
        }
    }

    /** Orders items as they sit in a grid of numCols columns: row by row, then by column. */
    public static class GridComparator implements java.util.Comparator<ItemInfo> {
        private final int mNumCols;

        public GridComparator(int numCols) {
            mNumCols = numCols;
        }

        @Override
        public int compare(ItemInfo lhs, ItemInfo rhs) {
            int lhIndex = lhs.cellY * mNumCols + lhs.cellX;
            int rhIndex = rhs.cellY * mNumCols + rhs.cellX;
            return lhIndex - rhIndex;
        }
    }

    /** The view that the open folder puts in the drag layer (the folder itself), removed once it has closed. */
    public static android.view.View getDragView(Folder folder) {
        return folder;
    }
}
