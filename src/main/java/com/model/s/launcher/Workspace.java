package com.model.s.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.launcher.util.LongArrayMap;

import java.util.ArrayList;

/**
 * The home screen pages: one CellLayout per workspace screen id, in the order of
 * mWorkspaceScreens. Items are dropped here after a long-press drag.
 */
public class Workspace extends PagedView implements DragController.DropHandler, Insettable {
    private static final int PAGE_SWITCH_DELAY = 600;

    public Launcher mLauncher;
    /** The cell that the current drop goes to. */
    public int[] mTargetCell = new int[2];
    /** A built-in widget waiting for its configuration screen to finish. */
    public PendingAddKKWidgetInfo mPendingAddKKWidgetInfo;

    final ArrayList<Long> mWorkspaceScreens = new ArrayList<>();
    final LongArrayMap<CellLayout> mWorkspaceScreensMap = new LongArrayMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mPendingPageSwitch = -1;
    /** The empty page added at the end while an item is carried, or -1. */
    private long mExtraEmptyScreenId = -1;
    private final Runnable mPageSwitch = () -> {
        if (mPendingPageSwitch >= 0) snapToPage(mPendingPageSwitch);
        mPendingPageSwitch = -1;
    };

    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context instanceof Launcher) mLauncher = (Launcher) context;
    }

    /** Leaves room for the remove bar above and the dock below. */
    @Override
    public void setInsets(android.graphics.Rect insets) {
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        setPadding(insets.left, insets.top + grid.dropTargetBarHeightPx, insets.right,
                insets.bottom + grid.hotseatBarHeightPx + grid.pageIndicatorHeightPx);
    }

    // --- pages -------------------------------------------------------------------------------

    public CellLayout insertNewWorkspaceScreen(long screenId) {
        return insertNewWorkspaceScreen(screenId, getChildCount());
    }

    public CellLayout insertNewWorkspaceScreen(long screenId, int insertIndex) {
        CellLayout existing = mWorkspaceScreensMap.get(screenId);
        if (existing != null) return existing;
        CellLayout page = new CellLayout(getContext());
        page.setOnLongClickListener(mLauncher);
        mWorkspaceScreensMap.put(screenId, page);
        mWorkspaceScreens.add(insertIndex, screenId);
        addView(page, insertIndex, new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    public void removeAllWorkspaceScreens() {
        removeAllViews();
        mWorkspaceScreens.clear();
        mWorkspaceScreensMap.clear();
    }

    public ArrayList<Long> getScreenOrder() {
        return mWorkspaceScreens;
    }

    public CellLayout getScreenWithId(long screenId) {
        return mWorkspaceScreensMap.get(screenId);
    }

    public long getIdForScreen(CellLayout layout) {
        for (int i = 0; i < mWorkspaceScreensMap.size(); i++) {
            if (mWorkspaceScreensMap.valueAt(i) == layout) return mWorkspaceScreensMap.keyAt(i);
        }
        return -1;
    }

    public int getPageIndexForScreenId(long screenId) {
        return indexOfChild(mWorkspaceScreensMap.get(screenId));
    }

    public long getScreenIdForPageIndex(int index) {
        if (index >= 0 && index < mWorkspaceScreens.size()) return mWorkspaceScreens.get(index);
        return -1;
    }

    public CellLayout getCurrentCellLayout() {
        return (CellLayout) getChildAt(mCurrentPage);
    }

    // --- items -------------------------------------------------------------------------------

    /** Puts an item view at its cell of a page (or the dock); the page is made when missing. */
    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY) {
        addInScreen(child, container, screenId, x, y, spanX, spanY, false);
    }

    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY,
            boolean insert) {
        CellLayout layout;
        if (container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            layout = mLauncher.getHotseatLayoutFor(screenId);
            if (layout == null) return;
            y = 0;
        } else {
            layout = getScreenWithId(screenId);
            if (layout == null) layout = insertNewWorkspaceScreen(screenId);
        }
        if (child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
        ViewGroup.LayoutParams genericLp = child.getLayoutParams();
        CellLayout.LayoutParams lp;
        if (genericLp instanceof CellLayout.LayoutParams) {
            lp = (CellLayout.LayoutParams) genericLp;
            lp.cellX = x;
            lp.cellY = y;
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
        } else {
            lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        }
        ItemInfo info = (ItemInfo) child.getTag();
        int childId = info == null ? View.NO_ID : (int) info.id;
        layout.addViewToCellLayout(child, insert ? 0 : -1, childId, lp, true);
        if (!(child instanceof ViewGroup) || child instanceof BubbleTextView) {
            child.setOnClickListener(mLauncher);
        }
        if (child instanceof BubbleTextView) { // the dock's icons take the dock icon size and show the label only when asked
            boolean inDock = container == LauncherSettings.Favorites.CONTAINER_HOTSEAT;
            DeviceProfile grid = mLauncher.getDeviceProfile();
            ((BubbleTextView) child).setTextVisibility(!inDock || com.model.s.launcher.setting.data.SettingData.getShowDockAppLabel(getContext()));
            ((BubbleTextView) child).setIconSize(inDock ? grid.hotseatIconSizePx : grid.iconSizePx);
        }
        child.setOnLongClickListener(mLauncher);
        child.setHapticFeedbackEnabled(false);
    }

    /** Writes the cell of every item view on the page whose ItemInfo was moved. */
    public void updateItemLocationsInDatabase(CellLayout cl) {
        int count = cl.getShortcutsAndWidgets().getChildCount();
        long screenId = getIdForScreen(cl);
        long container = LauncherSettings.Favorites.CONTAINER_DESKTOP;
        if (cl.isHotseat()) {
            container = LauncherSettings.Favorites.CONTAINER_HOTSEAT;
        }
        for (int i = 0; i < count; i++) {
            View v = cl.getShortcutsAndWidgets().getChildAt(i);
            ItemInfo info = (ItemInfo) v.getTag();
            if (info != null && info.requiresDbUpdate) {
                info.requiresDbUpdate = false;
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
                long screen = cl.isHotseat() ? cl.mHotseatScreenId + lp.cellX : screenId;
                LauncherModel.modifyItemInDatabase(mLauncher, info, container, screen, lp.cellX, lp.cellY,
                        info.spanX, info.spanY);
            }
        }
    }

    // --- drag and drop -----------------------------------------------------------------------

    /** Lifts the long-pressed item off its page and carries it under the finger. */
    public void startDrag(CellLayout.CellInfo cellInfo, int touchX, int touchY) {
        View child = cellInfo.cell;
        if (child == null || !(child.getTag() instanceof ItemInfo)) return;
        CellLayout layout = (CellLayout) child.getParent().getParent();
        layout.markCellsAsUnoccupiedForView(child);
        addExtraEmptyScreenOnDrag();
        mLauncher.getDragController().startDrag(child, (ItemInfo) child.getTag(), touchX, touchY);
    }

    /** Offers an empty page after the last one, so an item can be carried to a new page. */
    private void addExtraEmptyScreenOnDrag() {
        CellLayout last = (CellLayout) getChildAt(getChildCount() - 1);
        if (last != null && last.getShortcutsAndWidgets().getChildCount() == 0) return;
        long newId = 1;
        for (long id : mWorkspaceScreens) newId = Math.max(newId, id + 1);
        insertNewWorkspaceScreen(newId);
        mExtraEmptyScreenId = newId;
    }

    /** Drops the extra page if it stayed empty; else it is kept and the page order stored. */
    private void removeExtraEmptyScreen() {
        if (mExtraEmptyScreenId < 0) return;
        CellLayout extra = getScreenWithId(mExtraEmptyScreenId);
        if (extra != null && extra.getShortcutsAndWidgets().getChildCount() == 0) {
            int index = indexOfChild(extra);
            removeView(extra);
            mWorkspaceScreens.remove(mExtraEmptyScreenId);
            mWorkspaceScreensMap.remove(mExtraEmptyScreenId);
            if (mCurrentPage >= index && mCurrentPage > 0) setCurrentPage(Math.min(mCurrentPage, getChildCount() - 1));
        } else {
            LauncherModel.updateWorkspaceScreenOrder(mLauncher, new ArrayList<>(mWorkspaceScreens));
        }
        mExtraEmptyScreenId = -1;
    }

    @Override
    public void onDragMove(int x, int y, DragController.DragObject d) {
        int edge = getWidth() / 10;
        int page = -1;
        if (x < edge && mCurrentPage > 0) {
            page = mCurrentPage - 1;
        } else if (x > getWidth() - edge && mCurrentPage < getChildCount() - 1) {
            page = mCurrentPage + 1;
        }
        if (page != mPendingPageSwitch) {
            mHandler.removeCallbacks(mPageSwitch);
            mPendingPageSwitch = page;
            if (page >= 0) mHandler.postDelayed(mPageSwitch, PAGE_SWITCH_DELAY);
        }
    }

    /** The page (a workspace page or a dock page) under a DragLayer point, or null. */
    CellLayout findDropLayout(int x, int y) {
        CellLayout hotseatLayout = mLauncher.getHotseatLayoutAt(x, y);
        if (hotseatLayout != null) return hotseatLayout;
        return getCurrentCellLayout();
    }

    @Override
    public boolean onDrop(int x, int y, DragController.DragObject d) {
        mHandler.removeCallbacks(mPageSwitch);
        mPendingPageSwitch = -1;
        CellLayout target = findDropLayout(x, y);
        if (target == null) return false;
        int[] loc = new int[2];
        mLauncher.getDragLayer().getLocationInDragLayer(target, loc);
        ItemInfo info = d.dragInfo;
        int spanX = target.isHotseat() ? 1 : info.spanX;
        int spanY = target.isHotseat() ? 1 : info.spanY;
        // The centre of the carried image decides the cell.
        int centreX = x - d.offsetX + d.originalView.getWidth() / 2 - loc[0];
        int centreY = y - d.offsetY + d.originalView.getHeight() / 2 - loc[1];
        if (info instanceof PendingAddItemInfo) {
            // An entry of the widget list: DropItemRunnable adds it at mTargetCell of this page.
            if (target.isHotseat()) return false;
            if (target.findNearestVacantArea(centreX, centreY, spanX, spanY, null, mTargetCell) == null) {
                mTargetCell[0] = -1;
                mTargetCell[1] = -1;
            }
            new DropItemRunnable(this, (PendingAddItemInfo) info, info,
                    LauncherSettings.Favorites.CONTAINER_DESKTOP, getIdForScreen(target)).run();
            return true;
        }
        if (onDropOnItem(target, centreX, centreY, d)) return true;
        int[] cell = target.findNearestVacantArea(centreX, centreY, spanX, spanY, null, mTargetCell);
        if (cell == null) return false;
        View v = d.originalView;
        CellLayout source = (CellLayout) v.getParent().getParent();
        source.removeItemView(v);
        long container;
        long screenId;
        if (target.isHotseat()) {
            container = LauncherSettings.Favorites.CONTAINER_HOTSEAT;
            screenId = target.mHotseatScreenId + cell[0];
        } else {
            container = LauncherSettings.Favorites.CONTAINER_DESKTOP;
            screenId = getIdForScreen(target);
        }
        addInScreen(v, container, screenId, cell[0], cell[1], spanX, spanY);
        LauncherModel.moveItemInDatabase(mLauncher, info, container, screenId, cell[0], cell[1]);
        return true;
    }

    @Override
    public void onDragEnd(DragController.DragObject d, boolean success) {
        mHandler.removeCallbacks(mPageSwitch);
        mPendingPageSwitch = -1;
        removeExtraEmptyScreen();
        if (!success) {
            View v = d.originalView;
            if (v.getParent() instanceof ShortcutAndWidgetContainer) {
                ((CellLayout) v.getParent().getParent()).markCellsAsOccupiedForView(v);
            }
        }
    }

    // --- edit mode's picker (EditModePagedView) -------------------------------------------------

    public void addInScreen(View child, long container, long screenId, int x, int y, int spanX, int spanY,
            boolean insert, boolean computeXYFromRank) {
        addInScreen(child, container, screenId, x, y, spanX, spanY, insert);
    }

    /** Stores a new shortcut at a free cell of a page and shows it there. */
    public void addApplicationShortcut(ShortcutInfo info, CellLayout target, long container, long screenId,
            boolean insertAtFirst, int cellX, int cellY) {
        LauncherModel.addItemToDatabase(mLauncher, info, container, screenId, cellX, cellY);
        View view = mLauncher.createShortcut(target, info);
        addInScreen(view, container, screenId, cellX, cellY, 1, 1, insertAtFirst);
    }

    /** The page (or dock page) that holds an item view, or null. */
    public CellLayout getParentCellLayoutForView(View v) {
        if (v != null && v.getParent() instanceof ShortcutAndWidgetContainer
                && v.getParent().getParent() instanceof CellLayout) {
            return (CellLayout) v.getParent().getParent();
        }
        return null;
    }

    /** A drag from the picker is about to start with this view; the view itself is what moves. */
    public void onDragStartedWithItem(View v) {
    }

    /** Carries a view from another source (the edit mode's picker) under the finger. */
    public void beginDragShared(View child, DragSource source, Object dragOptions) {
        if (!(child.getTag() instanceof ItemInfo)) return;
        int[] loc = new int[2];
        mLauncher.getDragLayer().getLocationInDragLayer(child, loc);
        mLauncher.getDragController().startDrag(child, (ItemInfo) child.getTag(),
                loc[0] + child.getWidth() / 2, loc[1] + child.getHeight() / 2);
    }

    /** Adds an empty page after the last page and stores the page order. */
    public void addEmptyScreenBeforeSpecialScreen() {
        long newId = 1;
        for (long id : mWorkspaceScreens) newId = Math.max(newId, id + 1);
        insertNewWorkspaceScreen(newId);
        LauncherModel.updateWorkspaceScreenOrder(mLauncher, new ArrayList<>(mWorkspaceScreens));
    }

    // --- folders ----------------------------------------------------------------------------

    /**
     * An app dropped on an app makes a folder of both in that cell; dropped on a folder, it is
     * added to it. Returns false when the drop is not on another item.
     */
    boolean onDropOnItem(CellLayout target, int x, int y, DragController.DragObject d) {
        if (!(d.dragInfo instanceof ShortcutInfo)) return false;
        int[] cell = new int[2];
        target.pointToCellExact(x, y, cell);
        View under = target.getChildAt(cell[0], cell[1]);
        if (under == null || under == d.originalView) return false;
        ShortcutInfo dragged = (ShortcutInfo) d.dragInfo;
        View v = d.originalView;
        if (under instanceof FolderIcon) {
            ((CellLayout) v.getParent().getParent()).removeItemView(v);
            mLauncher.addAppsToFolder(((FolderIcon) under).mInfo, java.util.Collections.singletonList(dragged), false);
            return true;
        }
        if (!(under.getTag() instanceof ShortcutInfo)) return false;
        ShortcutInfo existing = (ShortcutInfo) under.getTag();
        ((CellLayout) v.getParent().getParent()).removeItemView(v);
        target.removeItemView(under);
        FolderIcon icon = mLauncher.addFolder(target, existing.container, existing.screenId, existing.cellX, existing.cellY);
        mLauncher.addAppsToFolder(icon.mInfo, java.util.Arrays.asList(existing, dragged), false);
        return true;
    }

    /** The edit mode's panel while the home screen is in overview (edit) mode, else null. */
    EditModeTabHost mEditModeHost;

    /** Opens (true) or leaves (false) the edit mode with its picker of tools and apps. */
    public void enterOverviewMode(boolean enable) {
        if (enable && mEditModeHost == null) {
            mEditModeHost = EditModeTabHost.show(mLauncher);
        } else if (!enable && mEditModeHost != null) {
            mLauncher.getDragLayer().removeView(mEditModeHost);
            mEditModeHost = null;
        }
    }

    /** The pages have no state animations (overview, spring-loaded) here, so a state is always reached. */
    public boolean isFinishedSwitchingState() {
        return true;
    }

    // --- built-in widgets and folders -----------------------------------------------------------------

    /**
     * Whether the current page has a free block for a widget of this span (or of its smallest
     * span); when it has none, the out-of-space message shows.
     */
    public static boolean hasSpace(Workspace workspace, int spanX, int spanY, int minSpanX, int minSpanY) {
        CellLayout page = workspace.getCurrentCellLayout();
        if (page != null && (page.findCellForSpan(spanX, spanY, null)
                || page.findCellForSpan(Math.max(1, minSpanX), Math.max(1, minSpanY), null))) {
            return true;
        }
        workspace.mLauncher.showOutOfSpaceMessage(false);
        return false;
    }

    /**
     * Stores a built-in widget on the current page and shows its frame: at the given cell when
     * its block is free, else in the first free block of its span or of its smallest span.
     * False (with the out-of-space message) when the page has no room.
     */
    public static boolean addKKWidget(Workspace workspace, LauncherAppWidgetInfo widgetInfo,
            PendingAddKKWidgetInfo pending, int[] cell) {
        CellLayout page = workspace.getCurrentCellLayout();
        if (page == null || widgetInfo == null) return false;
        int spanX = Math.max(1, pending.spanX);
        int spanY = Math.max(1, pending.spanY);
        int[] target = new int[2];
        boolean fits = cell != null && page.isRegionVacant(cell[0], cell[1], spanX, spanY);
        if (fits) {
            target[0] = cell[0];
            target[1] = cell[1];
        } else if (!page.findCellForSpan(spanX, spanY, target)) {
            spanX = Math.max(1, pending.minSpanX);
            spanY = Math.max(1, pending.minSpanY);
            if (!page.findCellForSpan(spanX, spanY, target)) {
                workspace.mLauncher.showOutOfSpaceMessage(false);
                return false;
            }
        }
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(widgetInfo.appWidgetId,
                LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        item.spanX = spanX;
        item.spanY = spanY;
        item.minSpanX = pending.minSpanX;
        item.minSpanY = pending.minSpanY;
        long screenId = workspace.getIdForScreen(page);
        LauncherModel.addItemToDatabase(workspace.mLauncher, item, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                screenId, target[0], target[1]);
        LauncherKKWidgetHostView view = workspace.mLauncher.createKKWidgetView(item);
        if (view == null) {
            LauncherModel.deleteItemFromDatabase(workspace.mLauncher, item);
            return false;
        }
        workspace.addInScreen(view, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId, target[0], target[1],
                spanX, spanY);
        return true;
    }

    /** The icon of a folder on the pages or the dock, or null. */
    public FolderIcon getFolderIconForId(int folderId) {
        return mLauncher.findFolderIcon(folderId);
    }

    /** Builds each page's hardware layer now, while the window exists, so a coming animation draws from it. */
    public void buildPageHardwareLayers() {
        if (getWindowToken() == null) {
            return;
        }
        for (int p = 0; p < getChildCount(); p++) {
            getChildAt(p).buildLayer();
        }
    }

    /** Runs once the page switch that snapToScreenId started has settled. */
    private Runnable mDelayedSnapToPageRunnable;

    /**
     * Snaps to the page of a screen id, then runs r (when given) once the pages stop moving; with
     * no page for the id, r runs at once.
     */
    public void snapToScreenId(long screenId, Runnable r) {
        int page = getPageIndexForScreenId(screenId);
        if (page < 0) {
            if (r != null) r.run();
            return;
        }
        mDelayedSnapToPageRunnable = r;
        snapToPage(page);
    }

    @Override
    public void onPageEndMoving() {
        super.onPageEndMoving();
        Runnable r = mDelayedSnapToPageRunnable;
        mDelayedSnapToPageRunnable = null;
        if (r != null) r.run();
    }

    /** The item view on the pages or the dock whose tag is the given item, or null. */
    public View getViewForTag(Object tag) {
        ArrayList<CellLayout> layouts = new ArrayList<>();
        for (int p = 0; p < getChildCount(); p++) {
            if (getChildAt(p) instanceof CellLayout) layouts.add((CellLayout) getChildAt(p));
        }
        CellLayout hotseat = mLauncher != null
                ? mLauncher.getHotseatLayoutFor(com.model.s.launcher.mode.LoaderTask.HOTSEAT_FIRST_SCREEN) : null;
        if (hotseat != null) layouts.add(hotseat);
        for (CellLayout layout : layouts) {
            ShortcutAndWidgetContainer container = layout.getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getTag() == tag) return child;
            }
        }
        return null;
    }

    /**
     * A two-finger gesture on the pages (WorkspaceScaleListener: 5 pinch, 6 spread;
     * WorkspaceShoveListener: 10 up, 11 down; WorkspaceRotateListener: 12 turn left, 13 turn
     * right) runs the action bound to it in SettingData.getDesktopGesture; an unbound gesture
     * (no record, or action 0) does nothing.
     */
    public void handleTwoFingersGesture(int gesture) {
        if (mLauncher == null) return;
        String record = com.model.s.launcher.setting.data.SettingData.getDesktopGesture(getContext(), gesture);
        if (record == null) return;
        String[] fields = record.split("::", -1);
        int action = com.model.s.launcher.util.UIUtil.switchGuestureStringToInt(fields[0]);
        if (action <= 0) return;
        com.model.s.launcher.util.UIUtil.startGestureAction(gesture, mLauncher, action,
                fields.length > 1 ? fields[1] : null, fields.length > 2 ? fields[2] : null);
    }

    // --- two-finger gestures (WorkspaceScaleListener, WorkspaceShoveListener, WorkspaceRotateListener)

    /** The touch state that the two-finger listeners set for the length of their gesture. */
    private static final int TOUCH_STATE_TWO_FINGERS = 6;
    private android.view.ScaleGestureDetector mScaleDetector;
    private com.model.s.launcher.gesture.ShoveGestureDetector mShoveDetector;
    private com.model.s.launcher.gesture.RotateGestureDetector mRotateDetector;
    /** The last event handed to the detectors, so an event that reaches both touch calls counts once. */
    private long mLastGestureEventTime = -1;
    private int mLastGestureEventAction = -1;

    private void feedTwoFingerDetectors(android.view.MotionEvent ev) {
        if (ev.getEventTime() == mLastGestureEventTime && ev.getAction() == mLastGestureEventAction) return;
        mLastGestureEventTime = ev.getEventTime();
        mLastGestureEventAction = ev.getAction();
        if (mScaleDetector == null) {
            mScaleDetector = new android.view.ScaleGestureDetector(getContext(), new WorkspaceScaleListener(this));
            // A double tap and drag with one finger is no pinch here.
            mScaleDetector.setQuickScaleEnabled(false);
            final WorkspaceShoveListener shove = new WorkspaceShoveListener(this);
            mShoveDetector = new com.model.s.launcher.gesture.ShoveGestureDetector(getContext(),
                    new com.model.s.launcher.gesture.ShoveGestureDetector.OnShoveGestureListener() {
                        @Override
                        public boolean onShove(com.model.s.launcher.gesture.ShoveGestureDetector d) {
                            return false;
                        }

                        @Override
                        public boolean onShoveBegin(com.model.s.launcher.gesture.ShoveGestureDetector d) {
                            shove.onShoveBegin(d);
                            return true;
                        }

                        @Override
                        public void onShoveEnd(com.model.s.launcher.gesture.ShoveGestureDetector d) {
                            shove.onShoveEnd(d);
                        }
                    });
            final WorkspaceRotateListener rotate = new WorkspaceRotateListener(this);
            mRotateDetector = new com.model.s.launcher.gesture.RotateGestureDetector(getContext(),
                    new com.model.s.launcher.gesture.RotateGestureDetector.OnRotateGestureListener() {
                        @Override
                        public boolean onRotate(com.model.s.launcher.gesture.RotateGestureDetector d) {
                            return false;
                        }

                        @Override
                        public boolean onRotateBegin(com.model.s.launcher.gesture.RotateGestureDetector d) {
                            rotate.onRotateBegin(d);
                            return true;
                        }

                        @Override
                        public void onRotateEnd(com.model.s.launcher.gesture.RotateGestureDetector d) {
                            rotate.onRotateEnd(d);
                        }
                    });
        }
        mScaleDetector.onTouchEvent(ev);
        mShoveDetector.onTouchEvent(ev);
        mRotateDetector.onTouchEvent(ev);
    }

    /** While two fingers make a gesture, the pages take the touch and don't scroll. */
    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        feedTwoFingerDetectors(ev);
        if (mTouchState == TOUCH_STATE_TWO_FINGERS) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        feedTwoFingerDetectors(ev);
        if (mTouchState == TOUCH_STATE_TWO_FINGERS) return true;
        return super.onTouchEvent(ev);
    }

    /**
     * Tidies the current page towards its top-left corner: in reading order, each icon, folder or
     * shortcut widget moves to the first free block (from the top-left) that comes before its
     * cell, never backwards in reading order; the moved items' cells are stored.
     */
    public void tidyByShakeLeftUp() {
        CellLayout page = getCurrentCellLayout();
        if (page == null) return;
        int countX = page.getCountX();
        int delay = 0;
        float gap = 30f;
        for (View v : page.getAllChildInReadingOrder()) {
            if (!(v.getTag() instanceof ItemInfo) || !(v.getLayoutParams() instanceof CellLayout.LayoutParams)) continue;
            if (!(v instanceof BubbleTextView || v instanceof FolderIcon
                    || v instanceof com.dalnorio.lib.base.ShortcutStyleWidgetView)) continue;
            ItemInfo info = (ItemInfo) v.getTag();
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
            page.markCellsAsUnoccupiedForView(v);
            int[] vacant = new int[2];
            boolean found = page.findCellForSpan(Math.max(1, info.spanX), Math.max(1, info.spanY), vacant);
            page.markCellsAsOccupiedForView(v);
            if (found && vacant[0] + vacant[1] * countX < lp.cellX + lp.cellY * countX) {
                page.animateChildToPosition(v, vacant[0], vacant[1], 150, delay, true, true);
                delay += (int) gap;
                gap *= 0.9f;
                info.requiresDbUpdate = true;
            }
        }
        updateItemLocationsInDatabase(page);
    }

    // --- walking the items (LauncherRunnable's badge update) ---------------------------------

    /**
     * Hands each item of the pages to op with its view, and with recurse the apps inside folders too
     * (with the folder's icon as their view), until op returns true.
     */
    public void mapOverItems(boolean recurse, ItemOperator op) {
        for (int p = 0; p < getChildCount(); p++) {
            if (!(getChildAt(p) instanceof CellLayout)) continue;
            ShortcutAndWidgetContainer items = ((CellLayout) getChildAt(p)).mShortcutsAndWidgets;
            for (int i = 0; i < items.getChildCount(); i++) {
                View view = items.getChildAt(i);
                if (!(view.getTag() instanceof ItemInfo)) continue;
                ItemInfo info = (ItemInfo) view.getTag();
                if (recurse && info instanceof FolderInfo) {
                    for (ShortcutInfo item : new java.util.ArrayList<>(((FolderInfo) info).contents)) {
                        if (op.evaluate(item, view)) return;
                    }
                }
                if (op.evaluate(info, view)) return;
            }
        }
    }

    /**
     * Leaves the edit (overview) mode (app.dispatch.DispatchRunnable kind 27 calls it with -1, true:
     * no page to snap to, animated). The edit mode here has no page snap or animation of its own.
     */
    public void exitOverviewMode(int snapPage, boolean animated) {
        enterOverviewMode(false);
    }
    /** Takes an item's view off the page that holds it (DeferredRemovalRunnable). */
    public void removeWorkspaceItem(View v) {
        ((CellLayout) v.getParent().getParent()).removeItemView(v);
    }

    /** Edit mode's create-folder button: a new folder on this page, filled from the app picker. */
    public void createFolderWithDragviews() {
        mLauncher.folderCreatorHelper.createFolder();
    }
}
