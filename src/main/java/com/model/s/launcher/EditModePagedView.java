/*
 * Shows a paged grid of tool entries followed by installed apps while the launcher is in edit
 * mode, and turns a tap or drag on an entry into a new item on the current home-screen page. The
 * constructor builds the tool entries and setApps supplies the apps. The first onMeasure that sees
 * a non-empty app list fixes the grid size, computes page counts and the content size, and
 * invalidates page data. syncPages then creates empty page layouts, and syncPageItems fills one
 * page at a time from the combined tools-then-apps list. onClick branches on an entry's specialTag
 * to create folders, a toolbox or a shortcut, or adds an ordinary app at the first vacant cell;
 * the page-movement callbacks switch hardware layers or drawing caches and report the settled page
 * to pageChangeCallback.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import task.PreferenceHelper;
import ui.PageEventListener;
import com.android.billingclient.api.f_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.select.activities.SelectAppsActivity;
import com.model.s.launcher.data.DrawerSortByFavoriteManager;
import com.model.s.launcher.hideapps.App;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/**
 * Acts as the drag source and as the click, key and press listener for every icon it inflates, so
 * each handler here receives events from its own page items.
 */
public class EditModePagedView extends PagedViewWithDraggableItems implements DragSource,
        View.OnClickListener, View.OnKeyListener, PagedViewIcon.PressedCallback, PageEventListener {

    /**
     * The different content types that this paged view can show.
     */
    public enum ContentType {
        APP,
        TOOL_AND_APPS,
        WALLPAPER
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set only by setup. The page-fill, click and drag paths all dereference it, so setup must run
     * before pages are synced or icons are tapped.
     */
    private Launcher mLauncher;
    final ContentType mContentType;

    /**
     * Fixed tool entries built once in the constructor. In the combined list they always come
     * before mApps, so they take the first cells of the first page.
     */
    final ArrayList<AppInfo> mTools;
    /**
     * Refilled in place by setApps. While it is empty, onMeasure never marks the data ready, so no
     * pages are built.
     */
    ArrayList<AppInfo> mApps;

    /**
     * The one icon whose pressed look is currently kept; iconPressed resets the previous icon
     * before replacing it.
     */
    private PagedViewIcon mPressedIcon;
    private final LayoutInflater mLayoutInflater;
    /**
     * Pages needed for the apps alone; used by syncPages and the page description for the APP
     * content type.
     */
    private int mNumAppsPages;
    /**
     * Item index whose page onMeasure opens first. -1 means none, and onPageEndMoving resets it to
     * -1 whenever a page settles.
     */
    private int mSaveInstanceStateItemIndex = -1;
    /**
     * Pages needed for tools plus apps, the count used for the TOOL_AND_APPS content type this
     * view is built with.
     */
    private int mNumToolsAndAppsPages;
    /**
     * Measured size minus padding, set during the first data-ready onMeasure and used by setupPage
     * as the AT_MOST bound of each page.
     */
    private int mContentWidth;
    private int mContentHeight;

    /**
     * Shared icon cache from the app state, used to build shortcut icons for the most-used folder
     * and the themed-icon shortcut.
     */
    protected final IconCache mIconCache;

    /**
     * Fixes the content type to tools plus apps. Unless the build is the iOS-style launcher, it
     * fills mTools with preview entries; their specialTag values are the keys onClick switches on.
     */
    public EditModePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContentType = ContentType.TOOL_AND_APPS;

        mLayoutInflater = LayoutInflater.from(context);

        LauncherAppState app = LauncherAppState.getInstance(context);
        mIconCache = app.getIconCache();

        mTools = new ArrayList<>();
        mApps = new ArrayList<>();
        if (!Utilities.IS_IOS_LAUNCHER) {
            {
                AppInfo folder_app = new AppInfo();
                folder_app.title = getResources().getString(R.string.pref_folder_title);
                folder_app.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_mode_folder_preview);
                folder_app.specialTag = 256;
                mTools.add(folder_app);
            }

            {
                AppInfo folder_app = new AppInfo();
                folder_app.title = getResources().getString(R.string.tool_box_widget_title);
                folder_app.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_mode_tool_box_preview);
                folder_app.specialTag = 261;
                mTools.add(folder_app);
            }

            {
                AppInfo folder_app = new AppInfo();
                folder_app.title = getResources().getString(R.string.editmode_mostuse_folder_title);
                folder_app.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_mode_most_use_folder_preview);
                folder_app.specialTag = 259;
                mTools.add(folder_app);
            }

            {
                AppInfo folder_app = new AppInfo();
                folder_app.title = getResources().getString(R.string.editmode_super_folder_title);
                folder_app.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_mode_super_folder_preview);
                folder_app.specialTag = 257;
                mTools.add(folder_app);
            }

            {
                AppInfo folder_app = new AppInfo();
                folder_app.title = getResources().getString(R.string.editmode_private_folder_title);
                folder_app.iconBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.edit_mode_private_folder_preview);
                folder_app.specialTag = 258;
                mTools.add(folder_app);
            }

            if (TextUtils.equals("com.model.s10.launcher", "com.one.s20.launcher")) {
                AppInfo folder_app = new AppInfo();
                folder_app.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_themed_icon);
                folder_app.title = getResources().getString(R.string.desktop_themed_icon);
                folder_app.specialTag = 262;
                mTools.add(folder_app);
            }
        }


        // Raises accessibility importance only when it was left at AUTO, so a value set explicitly
        // in XML is kept.
        if (getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

    }

    /**
     * Gives hardware layers to pages in the visible range that are drawn, and removes them from
     * every other page. When a single page is visible the range is widened by one neighbour: with
     * five pages, [2,2] becomes [2,3] with page 3 forced, and [4,4] becomes [3,4] with page 3
     * forced. With a wider range, the page just after the left edge is forced. The first loop
     * releases layers that leave the range before the second loop creates new ones.
     */
    private void enableHwLayersOnVisiblePages() {
        final int childCount = getChildCount();

        getVisiblePages(mTempVisiblePagesRange);
        int leftScreen = mTempVisiblePagesRange[0];
        int rightScreen = mTempVisiblePagesRange[1];
        int forceDrawScreen = -1;
        if (leftScreen == rightScreen) {
            // make sure we're caching at least two pages always
            if (rightScreen < childCount - 1) {
                rightScreen++;
                forceDrawScreen = rightScreen;
            } else if (leftScreen > 0) {
                leftScreen--;
                forceDrawScreen = leftScreen;
            }
        } else {
            forceDrawScreen = leftScreen + 1;
        }

        for (int i = 0; i < childCount; i++) {
            final View layout = getPageAt(i);
            if (!(leftScreen <= i && i <= rightScreen &&
                    (i == forceDrawScreen || shouldDrawChild(layout)))) {
                layout.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }

        for (int i = 0; i < childCount; i++) {
            final View layout = getPageAt(i);
            if (leftScreen <= i && i <= rightScreen &&
                    (i == forceDrawScreen || shouldDrawChild(layout))) {
                if (layout.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Top and bottom padding are twice the device-profile edge margin and the sides are once;
        // onMeasure subtracts this padding to get the content size.
        final int edgeMargin = LauncherAppState.getInstance(getContext())
                .getDynamicGrid().getDeviceProfile().edgeMarginPx;
        setPadding(edgeMargin, 2 * edgeMargin, edgeMargin, 2 * edgeMargin);
    }

    /**
     * Must be called before any page fill or click, since those read mLauncher.
     */
    public final void setup(Launcher launcher, DragController dragController) {
        mLauncher = launcher;
    }

    @Override
    public final void init() {
        super.init();
        // Pages are laid out from the top instead of being centred vertically.
        mCenterPagesVertically = false;
    }

    /**
     * Callback for accepting the super-folder intro. It stores the seen flag asynchronously in the
     * helper's named preference file, dismisses the dialog, and only then runs the pending action.
     */
    public static void onSuperFolderIntroAccepted(final EditModePagedView view, final ActionRunnable action, DialogInterface dialog) {
        final PreferenceHelper pref = PreferenceHelper.getInstance(view.mLauncher);
        pref.setBooleanAsync(PreferenceHelper.getPreferencesName(view.mLauncher), "KEY_EVER_INTRO_SUPER_FOLDER", true);
        dialog.dismiss();
        action.run();
    }

    /**
     * Joins the hidden apps' package names with a semicolon after each, so two apps give
     * "a.b;c.d;". It then opens the app picker with an empty preselection, that string, request
     * code 36 and the night-mode setting.
     */
    public static void openHiddenAppsPicker(final EditModePagedView view) {
        ArrayList<App> hideapps = SettingData.getHideApps(view.mLauncher);
        StringBuilder hideapps_str = new StringBuilder();
        for (int i = 0;i < hideapps.size();i++) {
            hideapps_str.append(hideapps.get(i).getPackageName());
            hideapps_str.append(";");
        }
        ArrayList<String> selected_comps = new ArrayList<String>();
        SelectAppsActivity.startSelectApps(view.mLauncher, view.mLauncher.getString(R.string.select_drawer_folder_apps_title),
                                                                     selected_comps, hideapps_str.toString(), 36, SettingData.getNightModeEnable(view.mLauncher));
    }

    /**
     * Static accessor for the launcher stored by setup; returns null before setup has run.
     */
    public static Launcher getLauncher(EditModePagedView view) {
        return view.mLauncher;
    }

    /**
     * Sizes a page's grid to the current cell counts and measures it against the content bounds
     * with every child hidden, then shows all children again. The page's measured size therefore
     * comes from the grid and bounds rather than from its items. syncPages runs this on each new
     * page before adding it.
     */
    private void setupPage(AppsCustomizeCellLayout layout) {
        layout.setGridSize(mCellCountX, mCellCountY);

        // Measure the page with its children hidden, then show them again
        int childCount = layout.getChildCount();
        for (int j = 0; j < childCount; ++j) {
            final View childView = layout.getChildAt(j);
            childView.setVisibility(View.GONE);
        }

        final int cellWidthSpec = MeasureSpec.makeMeasureSpec(mContentWidth,
                MeasureSpec.AT_MOST);
        final int cellHeightSpec = MeasureSpec.makeMeasureSpec(mContentHeight,
                MeasureSpec.AT_MOST);

        layout.setMinimumWidth(mContentWidth);
        layout.measure(cellWidthSpec, cellHeightSpec);
        childCount = layout.getChildCount();
        for (int j = 0; j < childCount; ++j) {
            final View childView = layout.getChildAt(j);
            childView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds one page from a slice of content. With a 4x3 grid (12 cells), page 1 covers indices
     * 12 to 23, capped at content.size(). Index 17 has offset 5 and lands at column 1, row 1, or
     * at column 4-1-1 = 2 under right-to-left layout.
     */
    private void syncAppsPageItems(int page, ArrayList<AppInfo> content) {
        // ensure that we have the right number of items on the pages
        final boolean isRtl = isLayoutRtl();
        int numCells = mCellCountX * mCellCountY;
        int startIndex = page * numCells;
        int endIndex = Math.min(startIndex + numCells, content.size());
        if (page > 0) {
            endIndex = Math.min(startIndex + numCells, content.size());
        }
        AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
        // Clears the page first so that a re-sync never duplicates icons.
        layout.removeAllViewsOnPage();

        Resources res = mLauncher.getResources();
        for (int i = startIndex; i < endIndex; ++i) {
            AppInfo item = null;
            // An index that cannot be read leaves item null, and that cell is skipped instead of
            // failing the whole page.
            try {
                item = content.get(i);
            } catch (Exception err) {}

            if (item != null) {
                PagedViewIcon icon = (PagedViewIcon)
                        mLayoutInflater.inflate(R.layout.apps_customize_application, layout, false);

                // This view is passed as the press callback, so iconPressed tracks the pressed
                // icon across all pages.
                icon.applyFromApplicationInfo(item, false, this);
                icon.setOnClickListener(this);
                icon.setOnKeyListener(this);
                icon.setTextColor(res.getColor(android.R.color.white));
                int cellIndexX = (i - startIndex) % mCellCountX;
                int cellIndexY = (i - startIndex) / mCellCountX;
                if (isRtl) {
                    cellIndexX = mCellCountX - cellIndexX - 1;
                }

                layout.addViewToCellLayout(icon, -1, i,
                        new CellLayout.LayoutParams(cellIndexX, cellIndexY, 1, 1), false);
            }
        }

        // Refreshes hardware layers because this page's content has just changed.
        enableHwLayersOnVisiblePages();
    }

    /**
     * Rounds item counts up to whole pages. For example, 20 apps and 5 tools on a 4x3 grid give 2
     * app pages and ceil(25/12) = 3 tool-and-app pages; zero items give zero pages. The result
     * depends on the cell counts set in onMeasure.
     */
    private void updatePageCounts() {
        mNumAppsPages = (int) Math.ceil((float) mApps.size() / (mCellCountX * mCellCountY));
        int toolCount = mTools.size();
        mNumToolsAndAppsPages = (int) Math.ceil(
                (float)(toolCount + mApps.size()) / (mCellCountX * mCellCountY));
    }

    /**
     * Returns false only when the base class refuses the drag. An icon also starts a shared
     * workspace drag with this view as the source; any other view returns true without one.
     */
    @Override
    public final boolean beginDragging(View v) {
        if (!super.beginDragging(v)) return false;

        if (v instanceof PagedViewIcon) {

            mLauncher.mWorkspace.onDragStartedWithItem(v);
            mLauncher.mWorkspace.beginDragShared(v, this, null);
        }

        return true;
    }

    /**
     * Accepts the bounds in either order and clamps them to existing children. With four children,
     * (-1, 1) becomes 0..1. Only CellLayout children get their drawing caches turned on.
     */
    public final void enableChildrenCache(int fromPage, int toPage) {
        if (fromPage > toPage) {
            final int temp = fromPage;
            fromPage = toPage;
            toPage = temp;
        }

        final int screenCount = getChildCount();

        fromPage = Math.max(fromPage, 0);
        toPage = Math.min(toPage, screenCount - 1);

        for (int i = fromPage; i <= toPage; i++) {
            final View child = getChildAt(i);
            if (child instanceof CellLayout) {
                final CellLayout layout = (CellLayout) child;

                layout.setChildrenDrawnWithCacheEnabled(true);
                layout.setChildrenDrawingCacheEnabled(true);
            }
        }
    }

    /**
     * Returns the start of a window of at most five pages centred on page and shifted to stay in
     * range. With ten pages, page 5 gives 3 and page 9 gives 5; with three pages the start is
     * always 0.
     */
    @Override
    public final int getAssociatedLowerPageBound(int page) {
        final int count = getChildCount();
        int windowSize = Math.min(count, 5);
        int windowMinIndex = Math.max(Math.min(page - 2, count - windowSize), 0);
        return windowMinIndex;
    }

    /**
     * Mirrors the lower bound. With ten pages, page 5 gives 7 and page 0 gives 4, so the window
     * keeps five pages even at the edges.
     */
    @Override
    public final int getAssociatedUpperPageBound(int page) {
        final int count = getChildCount();
        int windowSize = Math.min(count, 5);
        int windowMaxIndex = Math.min(Math.max(page + 2, windowSize - 1), count - 1);
        return windowMaxIndex;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Forwards to the parent's single-argument hook.
        onChildViewAdded(child);
    }

    /**
     * Pages are stored in reverse child order through indexToPage. getPageAt uses this mapping,
     * while enableChildrenCache and onPageEndMoving walk children directly by child index.
     */
    @Override
    public final View getPageAt(int index) {
        return getChildAt(indexToPage(index));
    }

    @Override
    public final int indexToPage(int index) {
        // With three children, index 0 maps to child 2 and index 2 maps to child 0.
        return getChildCount() - index - 1;
    }

    /* Accessibility */
    @Override
    public final String getCurrentPageDescription() {
        // Uses the target page while a snap is in progress, so the announcement matches where
        // scrolling ends. The format receives a 1-based page number and the page count.
        int page = (mNextPage != INVALID_PAGE) ? mNextPage : mCurrentPage;
        int stringId;
        int count;

        if (mContentType == ContentType.APP) {
            stringId = R.string.apps_customize_apps_scroll_format;
            count = mNumAppsPages;
        } else if (mContentType == ContentType.TOOL_AND_APPS) {
            stringId = R.string.apps_customize_apps_scroll_format;
            count = mNumToolsAndAppsPages;
        } else {
            // WALLPAPER has no description string, so asking for one fails at runtime.
            throw new RuntimeException("Invalid ContentType");
        }
        return String.format(getContext().getString(stringId), page + 1, count);
    }

    /**
     * Tool entries (itemType 1) are dispatched on specialTag, and any other entry is added as an
     * application. Each branch that places something picks the workspace page nearest the screen
     * centre, falling back to the next page. It returns silently when that page has no screen id,
     * and it shows the out-of-space message when no cell fits.
     */
    @Override
    public final void onClick(View v) {
        if (v instanceof PagedViewIcon) {
            AppInfo info = (AppInfo)v.getTag();
            if (info.itemType == 1) {
                if (info.specialTag == 256) {

                    // Builds the hidden-apps string the same way as openHiddenAppsPicker, then
                    // opens the component chooser with an empty preselection under request code
                    // 35.
                    ArrayList<App> hideapps = SettingData.getHideApps(mLauncher);
                    StringBuilder hideapps_str = new StringBuilder();
                    for (int i = 0;i < hideapps.size();i++) {
                        hideapps_str.append(hideapps.get(i).getPackageName());
                        hideapps_str.append(";");
                    }
                    ArrayList<ComponentName> selected_comps = new ArrayList<ComponentName>();
                    ABCChoseAppsActivity.startActivityForComponentNameResult(mLauncher, selected_comps, hideapps_str.toString(),
                                                                             mLauncher.getString(R.string.select_drawer_folder_apps_title), 35);

                } else if (info.specialTag == 257) {

                    // The action runs directly once the intro flag has been seen, or otherwise
                    // from the dialog's positive button. The dialog cannot be cancelled, so
                    // accepting it is the only way out.
                    final ActionRunnable action = new ActionRunnable(this, 4);
                    boolean open_ever = PreferenceManager.getDefaultSharedPreferences(mLauncher).getBoolean("KEY_EVER_INTRO_SUPER_FOLDER", false);
                    if (!open_ever) {
                        MaterialAlertDialogBuilder msg = Utilities.generateMDBuilder(mLauncher);
                        msg.setTitle(R.string.editmode_super_folder_title)
                                .setMessage(R.string.super_folder_intro_text)
                                .setPositiveButton(R.string.got_it, new DialogClickDispatcher(this, action, 1));
                        msg.setCancelable(false);
                        msg.show();
                    } else {
                        action.run();
                    }
                } else if (info.specialTag == 258) {
                    // When the private-folder feature is off, the user is pointed to its settings
                    // and nothing is created.
                    if (!SettingData.getCommonEnablePrivateFolder(mLauncher)) {
                        MaterialAlertDialogBuilder msg = Utilities.generateMDBuilder(mLauncher);
                        msg.setTitle(R.string.notice)
                                .setMessage(R.string.private_folder_enable_dialog_msg)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mLauncher.handleNeedPrivateFolderSettings();
                                    }
                                });
                        msg.show();
                        return;
                    }

                    // Only one private folder may exist
                    boolean isHaved = false;
                    // Scans a clone of the background model's folders for one whose itemType is
                    // -4. The clone keeps the scan unaffected by changes to the shared collection.
                    // With no app state or model, the scan is skipped and creation goes ahead.
                    final LauncherAppState app = LauncherAppState.INSTANCE.getNoCreate();
                    if (app != null && app.getModel() != null) {
                        for (FolderInfo folder : LauncherModel.sBgDataModel.folders.clone()) {
                            if (folder.itemType == -4) {
                                isHaved=true;
                                break;
                            }
                        }
                    }
                    if (isHaved) {
                        MaterialAlertDialogBuilder msg = Utilities.generateMDBuilder(mLauncher);
                        msg.setTitle(R.string.notice)
                                .setMessage(R.string.private_folder_ishave_dialog_msg)
                                .setPositiveButton(R.string.got_it, null);
                        msg.show();
                        return;
                    }

                    // Opens the picker preloaded with the current private-folder apps as JSON,
                    // under request code 69.
                    ABCChoseAppsActivity.startActivityForJsonResult(mLauncher,
                                                                     SettingData.getPrivateFolderAppsJson(mLauncher),
                                                                     mLauncher.getString(R.string.pref_common_select_application_title),
                                                                     69);

                } else if (info.specialTag == 259) {

                    {
                        // Only one most-used folder may exist
                        boolean isHaved = false;
                        // Same uniqueness scan as the private folder, but it matches the
                        // isMostusefolder flag.
                        final LauncherAppState app = LauncherAppState.INSTANCE.getNoCreate();
                        if (app != null && app.getModel() != null) {
                            for (FolderInfo folder : LauncherModel.sBgDataModel.folders.clone()) {
                                if (folder.isMostusefolder) {
                                    isHaved=true;
                                    break;
                                }
                            }
                        }
                        if (isHaved) {
                            MaterialAlertDialogBuilder msg = Utilities.generateMDBuilder(mLauncher);
                            msg.setTitle(R.string.notice)
                                    .setMessage(R.string.mostuse_folder_ishave_dialog_msg)
                                    .setPositiveButton(R.string.got_it, null);
                            msg.show();
                            return;
                        }
                    }

                    // Read before placement; the favourites are added to the folder once it is on
                    // screen.
                    ArrayList<String> sortfavoritelist = DrawerSortByFavoriteManager.getInstance(mLauncher).getSortFavoriteList();

                    Workspace workspace = mLauncher.mWorkspace;
                    int page = workspace.getPageNearestToCenterOfScreen();
                    if (page == INVALID_PAGE) {
                        page = workspace.getNextPage();
                    }
                    final CellLayout layout = (CellLayout) workspace.getChildAt(page);
                    long screenId = workspace.getIdForScreen(layout);
                    if (screenId < 0) {
                        return;
                    }

                    int[] pos = new int[2];
                    // Needs a free area that spans the full page width and two rows, whatever span
                    // the folder gets below. The found top-left cell becomes the folder's
                    // position.
                    if (layout.findCellForSpan(layout.mCountX, 2, pos)) {
                    } else {
                        mLauncher.showOutOfSpaceMessage(false);
                        return;
                    }

                    int x = pos[0];
                    int y = pos[1];

                    ShortcutInfo itemInfo = null;

                    FolderInfo folderInfo = new FolderInfo();
                    folderInfo.title = mLauncher.getText(R.string.mostuse_folder_title);
                    // The folder's span and expanded style depend on the build. Only the default
                    // build uses a plain 1x1 folder.
                    if (Utilities.IS_S20_LAUNCHER) {
                        folderInfo.spanX = layout.mCountX;
                        folderInfo.spanY = 2;
                        folderInfo.expandFolder = true;
                        folderInfo.expandStyle = 2;
                    } else if (Utilities.IS_CREATIVE_LAUNCHER) {
                        folderInfo.spanX = 2;
                        folderInfo.spanY = 4;
                        folderInfo.expandFolder = true;
                        folderInfo.expandStyle = 3;
                    } else {
                        folderInfo.spanX = 1;
                        folderInfo.spanY = 1;
                    }
                    // The folder is written to the database before it is registered in sFolders
                    // and the most-use key list, because both are keyed by folderInfo.id as it
                    // stands after this call.
                    LauncherModel.addItemToDatabase(mLauncher, folderInfo, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                                                    screenId, x, y);
                    Launcher.sFolders.put(folderInfo.id, folderInfo);
                    FolderInfo.addMostUseFolderKey(mLauncher, folderInfo.id);
                    // The label is hidden. The icon is placed in the screen and measured before
                    // any item is added to it.
                    FolderIcon fi = FolderIcon.fromXml(R.layout.folder_icon_desktop, mLauncher,layout, folderInfo);
                    fi.setTextVisible(false);
                    mLauncher.mWorkspace.addInScreen(fi, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId,
                                x, y, folderInfo.spanX, folderInfo.spanY,
                                mLauncher.isWorkspaceLocked(), false);

                    CellLayout cell = mLauncher.mWorkspace.getParentCellLayoutForView(fi);
                    ShortcutAndWidgetContainer container = cell.getShortcutsAndWidgets();
                    container.measureChild(fi);

                    ArrayList<App> hide_list = SettingData.getHideAndPFolderApps(mLauncher);

                    ArrayList<ComponentName> folderCns = new ArrayList<>();
                    // Walks the favourites from last to first, skipping empty entries and any app
                    // that matches the hidden or private-folder list. Each component added is
                    // recorded so the top-up below can avoid duplicates.
                    for (int i = sortfavoritelist.size() - 1;i >= 0;i--) {
                        if (sortfavoritelist.get(i).isEmpty()) {
                            continue;
                        }
                        ComponentName cn = ComponentName.unflattenFromString(sortfavoritelist.get(i));
                        itemInfo = new ShortcutInfo(cn, mIconCache);
                        boolean add_in = true;
                        for (App app : hide_list) {
                            if (app.equal(itemInfo)) {
                                add_in=false;
                            }
                        }
                        if (add_in) {
                            fi.addItem(itemInfo);
                            folderCns.add(cn);
                        }
                    }

                    // Fill up with common apps when there are few favorites
                    if (folderCns.size() < 4) {
                        ArrayList<ComponentName> commonCns = LauncherModel.sCommonAppsCN;
                        if (commonCns.size() > 0) {
                            synchronized (commonCns) {
                                for (int i = 0;i < LauncherModel.sCommonAppsCN.size();i++) {
                                    if (!folderCns.contains(LauncherModel.sCommonAppsCN.get(i))) {
                                        ComponentName cn = LauncherModel.sCommonAppsCN.get(i);
                                        itemInfo = new ShortcutInfo(cn, mIconCache);
                                        fi.addItem(itemInfo);
                                        folderCns.add(cn);
                                    }
                                }
                            }

                        }
                    }



                    // Shows a tip anchored to the new folder icon, shifted down by the icon's
                    // bottom coordinate. The transparent background together with outside
                    // touchability lets a tap elsewhere dismiss it.
                    PopupWindow pw = new PopupWindow(mLauncher);
                    pw.setContentView(mLauncher.getLayoutInflater().inflate(R.layout.most_user_folder_tips_layout, this, false));
                    pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    pw.setOutsideTouchable(true);
                    pw.showAsDropDown(fi, 0, fi.getBottom());

                } else if (info.specialTag == 262) {
                    {

                        // Builds a 1x1 shortcut whose intent is a URI made from this app's package
                        // name, launched with NEW_TASK. If building the icon or the intent throws,
                        // the trace is printed and placement continues with the fields set so far.
                        ShortcutInfo appInfoData = new ShortcutInfo();

                        appInfoData.title = mLauncher.getString(R.string.desktop_themed_icon);
                        appInfoData.spanX = 1;
                        appInfoData.spanY = 1;

                        try {
                            Intent.ShortcutIconResource res = Intent.ShortcutIconResource.fromContext(mLauncher, R.drawable.ic_themed_icon);
                            appInfoData.iconResource = res;

                            Drawable icon = mIconCache.getFullResIcon(mLauncher.getResources(), R.drawable.ic_themed_icon);
                            icon = mIconCache.attachBelowUponBitmapDrawable(icon, "", null);

                            appInfoData.mIcon = Utilities.createIconBitmap(icon, mLauncher);

                            Intent intent = Intent.parseUri(mLauncher.getPackageName() + "://themed_icon/", 0);

                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            appInfoData.intent = intent;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        Workspace workspace = mLauncher.mWorkspace;
                        int page = workspace.getPageNearestToCenterOfScreen();
                        if (page == INVALID_PAGE) {
                            page = workspace.getNextPage();
                        }
                        final CellLayout layout = (CellLayout) workspace.getChildAt(page);
                        long screenId = workspace.getIdForScreen(layout);
                        if (screenId < 0) {
                            return;
                        }

                        int[] pos = new int[2];
                        // A single vacant cell is enough, matching the shortcut's 1x1 span.
                        if (layout.getVacantCell(pos)) {
                        } else {
                            mLauncher.showOutOfSpaceMessage(false);
                            return;
                        }

                        int x = pos[0];
                        int y = pos[1];

                        workspace.addApplicationShortcut(appInfoData, layout, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId, false, x, y);
                    }
                } else if (info.specialTag == 261) {

                    // Builds the toolbox contents in the order they will appear in the folder.
                    // Each shortcut gets an icon bitmap, a title and an intent from
                    // UIUtil.getIntentURI, keyed by a fixed name under this app's package.
                    Resources res = mLauncher.getResources();
                    ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_battery_icon), mLauncher);
                        appInfoData.title = res.getString(R.string.battery);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "battery");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_hide_app), mLauncher);
                        appInfoData.title = res.getString(R.string.menu_hide_app);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "hide_app");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_tool_box_app_manage), mLauncher);
                        appInfoData.title = res.getString(R.string.menu_appsmanager);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "apps_manager");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_tool_box_data_usage), mLauncher);
                        appInfoData.title = res.getString(R.string.switch_apnswitch);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "usage_data");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.tnine_search), mLauncher);
                        appInfoData.title = res.getString(R.string.t9_search);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "t9_search");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_edit_mode), mLauncher);
                        appInfoData.title = res.getString(R.string.shortcut_edit_mode);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "launcher_edit_mode");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_gestures), mLauncher);
                        appInfoData.title = res.getString(R.string.setting_guesture_and_buttons);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "gestures");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_switch), mLauncher);
                        appInfoData.title = res.getString(R.string.launcher_switch);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "setting_switch");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.desktop_unlock), mLauncher);
                        appInfoData.title = res.getString(R.string.setting_desktop_lock);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "desktop_lock_switch");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_feedback), mLauncher);
                        appInfoData.title = res.getString(R.string.feedback);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "feedback");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_eye_protection), mLauncher);
                        appInfoData.title = res.getString(R.string.eye_protection_mode);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "desktop_eye_protection");
                        shortcuts.add(appInfoData);
                    }
                    {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_auto_folder), mLauncher);
                        appInfoData.title = res.getString(R.string.classify_app);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "classify_folder");
                        shortcuts.add(appInfoData);
                    }
                    if (TextUtils.equals("com.model.s10.launcher", "com.one.s20.launcher")) {
                        ShortcutInfo appInfoData = new ShortcutInfo();
                        appInfoData.mIcon = Utilities.createIconBitmap(res.getDrawable(R.drawable.ic_themed_icon), mLauncher);
                        appInfoData.title = res.getString(R.string.desktop_themed_icon);
                        appInfoData.intent = UIUtil.getIntentURI(mLauncher.getPackageName(), "themed_icon");
                        shortcuts.add(appInfoData);
                    }

                    Workspace workspace = mLauncher.mWorkspace;
                    int page = workspace.getPageNearestToCenterOfScreen();
                    if (page == INVALID_PAGE) {
                        page = workspace.getNextPage();
                    }
                    final CellLayout layout = (CellLayout) workspace.getChildAt(page);
                    long screenId = workspace.getIdForScreen(layout);
                    if (screenId < 0 ) {
                        return;
                    }

                    int[] pos = new int[2];
                    if (layout.getVacantCell(pos)) {
                    } else {
                        mLauncher.showOutOfSpaceMessage(false);
                        return;
                    }

                    int x = pos[0];
                    int y = pos[1];

                    // Unlike the most-used folder, the toolbox is always 1x1 and needs only one
                    // vacant cell. It is stored, registered under its id and marked as a toolbox
                    // before its icon is placed.
                    FolderInfo folderInfo = new FolderInfo();
                    folderInfo.title = mLauncher.getText(R.string.tool_box_widget_title);
                    LauncherModel.addItemToDatabase(mLauncher, folderInfo, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                                                    screenId, x, y);
                    Launcher.sFolders.put(folderInfo.id, folderInfo);
                    FolderInfo.addToolboxFolderKey(mLauncher.getApplicationContext(), folderInfo.id);
                    FolderIcon fi = FolderIcon.fromXml(R.layout.folder_icon_desktop, mLauncher, layout, folderInfo);
                    mLauncher.mWorkspace.addInScreen(fi, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId, x, y, 1, 1, mLauncher.isWorkspaceLocked(), false);
                    CellLayout cell = mLauncher.mWorkspace.getParentCellLayoutForView(fi);
                    ShortcutAndWidgetContainer container = cell.getShortcutsAndWidgets();
                    container.measureChild(fi);

                    // The shortcuts are added only after the icon is placed and measured; null
                    // entries are skipped.
                    for (ShortcutInfo shortcut : shortcuts) {
                        if (shortcut == null) {
                            continue;
                        }

                        fi.addItem(shortcut);
                    }

                }
            } else {
                // The entry's intent is handed to the launcher together with the chosen screen and
                // cell, and the launcher creates the desktop item.
                Intent appInfoIntents = info.intent;

                Workspace workspace = mLauncher.mWorkspace;
                int page = workspace.getPageNearestToCenterOfScreen();
                if (page == INVALID_PAGE) {
                    page = workspace.getNextPage();
                }
                final CellLayout layout = (CellLayout) workspace.getChildAt(page);
                long screenId = workspace.getIdForScreen(layout);
                if (screenId < 0) {
                    return;
                }

                int[] pos = new int[2];
                if (!layout.getVacantCell(pos)) {
                    mLauncher.showOutOfSpaceMessage(false);
                    return;
                }

                int x = pos[0];
                int y = pos[1];

                mLauncher.completeAddApplication(appInfoIntents, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId, x, y);
            }



        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Arrow and other key navigation between icons is delegated entirely to FocusHelper.
        return FocusHelper.handleAppsCustomizeKeyEvent(v, keyCode, event);
    }

    @Override
    public final void onDropCompleted(View target, DropTarget.DragObject d, boolean success,
            boolean isFlingToDelete) {
        // A successful drop needs no cleanup here.
        if (success) {
            return;
        }

        // Exit spring loaded mode if we have not successfully dropped
        if (!isFlingToDelete || (target != mLauncher.mWorkspace && !(target instanceof DeleteDropTarget))) {
            // Spring-loaded mode is kept only for a fling-to-delete that ends on the workspace or
            // on a delete target.
            mLauncher.exitSpringLoadedDragMode();
        }

        // The screen orientation is unlocked after every failed drop, whether or not it was a
        // fling.
        mLauncher.unlockScreenOrientation(false);

        if (!isFlingToDelete) {
            boolean exceededSpaces = false;
            // For a failed drop onto the workspace, checks whether the current screen could hold
            // the item's span anywhere. calculateSpans fills spanX and spanY first. If no area
            // fits, the out-of-space message explains the failure.
            if (target instanceof Workspace) {
                Workspace workspace = (Workspace) target;
                int currentScreen = mLauncher.getCurrentWorkspaceScreen();
                CellLayout layout = (CellLayout) workspace.getChildAt(currentScreen);
                ItemInfo itemInfo = (ItemInfo) d.dragInfo;
                if (layout != null) {
                    CellLayout.calculateSpans(itemInfo);

                    exceededSpaces = !layout.findCellForSpan(itemInfo.spanX, itemInfo.spanY, null);
                }
            }
            if (exceededSpaces) {
                mLauncher.showOutOfSpaceMessage(false);
            }

            // The drag view is cleaned up at once instead of after the drop animation.
            d.deferDragViewCleanupPostAnimation = false;
        }
    }

    @Override
    public final boolean supportsFlingToDelete() {
        return false;
    }

    @Override
    public final void onFlingToDeleteCompleted() {
    }

    /**
     * The first measure after apps arrive does the one-time setup: it takes the spec sizes as its
     * own size and picks 4 columns and the shared row count. A 1080x1920 screen has a ratio of
     * 1.777, below 1.78, so the static EditModeTabHost.APPS_ROW_NUMS becomes 3 for every reader.
     * Later passes only delegate to the base class.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (!mIsDataReady && !mApps.isEmpty()) {
            mIsDataReady = true;
            // Must come before the content size is computed below, because that computation reads
            // getMeasuredWidth and getMeasuredHeight.
            setMeasuredDimension(widthSpecSize, heightSpecSize);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            float ratio = height / (float) width;
            if (ratio < 1.78f) {
                EditModeTabHost.APPS_ROW_NUMS = 3;
            }
            mCellCountX = 4;
            mCellCountY = EditModeTabHost.APPS_ROW_NUMS;
            if (mContentType == ContentType.WALLPAPER) {
                // The wallpaper content type uses a fixed 3x2 grid instead of the shared row
                // count.
                mCellCountX = 3;
                mCellCountY = 2;
            }

            // Runs only after the cell counts are set, since the page counts divide by them.
            updatePageCounts();

            mContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            mContentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

            // A saved index that is unset or out of range falls back to 0. With a 4x3 grid, index
            // 30 opens page 30/12 = 2.
            int _index = mSaveInstanceStateItemIndex;
            if (_index < 0 || _index >= mApps.size()) {
                _index = 0;
            }

            int page = _index / (mCellCountX *mCellCountY);
            page = Math.max(0, page);

            // Rebuilds the pages and opens on the page that holds the saved item.
            invalidatePageData(page, false);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    public final void setPageIndicator() {
        super.setPageIndicator();
        if (mPageIndicator != null) {
            // After the base setup, switches the indicator to type 0 whenever an indicator exists.
            mPageIndicator.setmIndicatorType(0);
        }
    }

    @Override
    public final void snapToPageImmediately(int whichPage) {
        // Delegates to snapToPage with a duration of 750 and the immediate flag set.
        snapToPage(whichPage, 750, true);
    }

    @Override
    public final void syncPages() {
        // Rebuilds every page as an empty layout with paging animations off. The number of pages
        // comes from the count for the current content type, and items are filled later through
        // syncPageItems.
        disablePagedViewAnimations();
        removeAllViews();

        if (mContentType == ContentType.APP) {
            for (int j = 0; j < mNumAppsPages; ++j) {
                AppsCustomizeCellLayout layout = new AppsCustomizeCellLayout(mLauncher, this,null);
                setupPage(layout);
                addView(layout, new PagedView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        } else if (mContentType == ContentType.TOOL_AND_APPS) {
            for (int j = 0; j < mNumToolsAndAppsPages; ++j) {
                AppsCustomizeCellLayout layout = new AppsCustomizeCellLayout(mLauncher, this,null);
                setupPage(layout);
                addView(layout, new PagedView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }

        } else {
            throw new RuntimeException("Invalid ContentType");
        }
        enablePagedViewAnimations();
    }

    @Override
    public final void syncPageItems(int page, boolean immediate) {
        if (mContentType == ContentType.APP) {
            syncAppsPageItems(page, mApps);
        } else if (mContentType == ContentType.TOOL_AND_APPS) {
            // Builds a fresh combined list on each call, tools first, so its indices line up with
            // the tool-and-app page count.
            ArrayList<AppInfo> list = new ArrayList<>();
            list.addAll(mTools);
            list.addAll(mApps);
            syncAppsPageItems(page, list);
        }
    }

    @Override
    public final void screenScrolled(int screenCenter) { }

    @Override
    public final void onPageBeginMoving() {
        // With hardware acceleration, visible pages get layers. Without it, drawing caches cover
        // the current and target pages, or both neighbours when there is no target.
        if (isHardwareAccelerated()) {
            enableHwLayersOnVisiblePages();
        } else {
            if (mNextPage != INVALID_PAGE) {
                enableChildrenCache(mCurrentPage, mNextPage);
            } else {
                enableChildrenCache(mCurrentPage - 1, mCurrentPage + 1);
            }
        }
    }

    @Override
    public final void onPageEndMoving() {
        // If another movement is already under way, the layers follow the visible pages again;
        // otherwise every CellLayout drops its hardware layer.
        if (isHardwareAccelerated()) {
            if (mIsPageMoving) {
                enableHwLayersOnVisiblePages();
            } else {
                for (int i = 0; i < getChildCount(); i++) {
                    final View layout = getChildAt(i);
                    if (layout instanceof CellLayout) {
                        ((CellLayout)layout).enableHardwareLayer(false);
                    }
                }
            }
        } else {
            // Without hardware acceleration, turns off the drawing caches that onPageBeginMoving
            // enabled.
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View layout = getChildAt(i);
                if (layout instanceof CellLayout) {
                    CellLayout cl = (CellLayout) layout;
                    cl.setChildrenDrawnWithCacheEnabled(false);
                    if (!isHardwareAccelerated()) {
                        cl.setChildrenDrawingCacheEnabled(false);
                    }
                }
            }
        }

        // Makes the next frame draw every page, not only the pages judged visible.
        mForceDrawAllChildrenNextFrame = true;

        mSaveInstanceStateItemIndex = -1;

        // Reports the settled page index to the registered callback, if one is set.
        if (pageChangeCallback != null) {
            pageChangeCallback.b(mCurrentPage);
        }
    }

    @Override
    public final void overScroll(float amount) {
        // Routes overscroll to the base class's accelerated handling.
        acceleratedOverScroll(amount);
    }

    @Override
    public final void iconPressed(PagedViewIcon icon) {
        // Reset the previous PagedViewIcon press state
        if (mPressedIcon != null) {
            // Only one icon keeps a pressed look at a time, so the earlier one is reset before the
            // new icon is stored.
            mPressedIcon.resetDrawableState();
        }

        mPressedIcon = icon;
    }

    /**
     * Ignores a null list. Otherwise it copies the list into mApps, reusing the existing list when
     * there is one, and recomputes the page counts.
     */
    public final void setApps(ArrayList<AppInfo> list) {
        if (list == null) {
            return;
        }

        if (mApps != null) {
            mApps.clear();
            mApps.addAll(list);
        } else {
            mApps = new ArrayList<AppInfo>(list);
        }
        updatePageCounts();
        // The next layout pass will trigger data-ready if apps are set, so
        // request a layout to do this test and invalidate the page data when ready.
        if (!mIsDataReady) {
            requestLayout();
        } else {
            invalidatePageData();
        }
    }

    /**
     * Receives the current page from onPageEndMoving; it may be left null, in which case no
     * notification is sent.
     */
    f_2 pageChangeCallback;


}
