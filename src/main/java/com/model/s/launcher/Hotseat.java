/*
 * A paged dock is built here, where every page is a one-row (or, in transposed landscape,
 * one-column) HotseatCellLayout. Each page carries a screen id of 1000 + 100 × page. Page views
 * are inserted in an interleaved order, and getCurLayout maps the visible page back to its layout
 * through that order. Touches record the down point; determineGestureStart decides whether a
 * mostly vertical move becomes a gesture; in gesture state, events go to a FlingGesture, whose
 * callback runs the action configured for the selected dock icon. The background, insets and an
 * optional search bar (kept in the drag layer and mirrored in alpha, translation and visibility)
 * are set up as well. setup() must run before the gesture, inset and background paths that cast
 * mLauncher.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.blur.BlurDrawable;

import com.model.s.launcher.gesture.FlingGesture;
import com.model.s.launcher.setting.SearchDrawable;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.dock.ShapeDrawable;
import com.model.s.launcher.util.UIUtil;
import com.model.s.launcher.widget.HotseatCellLayout;
import com.model.s.slidingmenu.BaseActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public class Hotseat extends PagedView2 implements FlingGesture.FlingListener, Insettable {
    /**
     * Static, so every Hotseat shares the values written by the most recently constructed
     * instance. The static helpers below read them.
     */
    private static boolean mTransposeLayoutWithOrientation;
    private static boolean mIsLandscape;
    private CellLayout mContent;
    private Rect mInsets = new Rect();
    /**
     * The bottom inset reserved for a virtual navigation bar. setInsets updates it and passes it
     * to the shape background.
     */
    public int mNavHeight = 0;

    private ShapeDrawable mDrawable;
    private ViewGroup mSearchContainer;
    private RelativeLayout mSearchBody;
    private View mSearchButtonView;
    private View mMicButtonView;
    private int mSearchBottomGap;

    private BlurDrawable mBlurDrawable;
    private final RectF mBlurRect = new RectF();

    private final FlingGesture mFlingGesture;

    /**
     * The down point recorded in onInterceptTouchEvent. determineGestureStart measures movement
     * from it.
     */
    private float mXDown;
    private float mYDown;

    /**
     * This is null until setup(). Many paths cast it to ActivityContext or Launcher.
     */
    ContextWrapper mLauncher;

    public Hotseat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Hotseat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources r = context.getResources();
        // The transpose flag comes from resources and the orientation from the current
        // configuration. Together they make hasVerticalHotseat() true only for a landscape screen
        // with transposing enabled.
        mTransposeLayoutWithOrientation =
                r.getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        mIsLandscape = context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
        mVertical = hasVerticalHotseat();

        // ViewGroups skip their own drawing by default; clearing the flag lets this view draw.
        setWillNotDraw(false);
        mContentIsRefreshable = false;

        mIsDataReady = true;

        mFlingGesture = new FlingGesture();
        mFlingGesture.setListener(this);

        if (SettingData.getDockBgEnable(getContext())) {
            setDrawable();
        }
        // Under the iOS-style build, the dock is hidden when its host is the Launcher.
        if (Utilities.IS_IOS_LAUNCHER && context instanceof Launcher) {
            setVisibility(GONE);
        }
    }

    /**
     * 解析screenId和pageId
     */
    public static void decodeScreenIdAndPageId(ItemInfo info) {
        // Screen ids of 1000 and above pack the page and the cell. The page is the hundreds digit
        // and the cell is the last digit. For 1205, cellInfoSave is 205, the page is 2 and the
        // screenId becomes 5. Ids below 1000 are left unchanged.
        if (info.screenId >= 1000) {
            int hotseatId = (int) info.screenId;
            int cellInfoSave = hotseatId % 1000;
            int pageId = cellInfoSave / 100;
            info.screenId = cellInfoSave % 100 % 10;
            info.mCurrentHotseatPageId = pageId;
        }
    }

    /**
     * The dock gesture setting is a "::"-separated list read in records of five fields: item id,
     * action code, gesture, and two argument strings. The limit of -1 keeps trailing empty fields
     * so that record boundaries stay aligned. The first record matching both the id and the action
     * code with a gesture other than "0" runs that gesture and returns. A matching record with
     * gesture "0" is skipped.
     */
    public static void runDockGestureAction(int actionCode, CellLayout.CellInfo mSelectInfo, Launcher launcher, long id) {
        String appUpAndDown = SettingData.getDockAppUpAndDown(launcher);
        Animation anim = null;
        String fields[] = null;
        if (appUpAndDown != null)
            fields = appUpAndDown.split("::", -1);
        if (fields != null) {
            for (int i = 0; i < fields.length; i += 5) {
                if (!fields[i].equals("" + id) || !fields[i + 1].equals("" + actionCode))
                    continue;
                if (!fields[i + 2].equals("0")) {
                    if (mSelectInfo != null) {
                        // Action codes 3 and 4 bounce the icon up or down. The animation is
                        // cleared after 130 ms through the decor view's handler.
                        if (actionCode == 3) {
                            anim = AnimationUtils.loadAnimation(launcher, R.anim.guestures_dock_up);
                        } else if (actionCode == 4) {
                            anim = AnimationUtils.loadAnimation(launcher, R.anim.guestures_dock_down);
                        }
                        if (anim != null) {
                            final View view = mSelectInfo.cell;
                            if (view != null) {
                                Runnable clearAnim = new Runnable() {

                                    @Override
                                    public void run() {
                                        if (view != null) {
                                            view.clearAnimation();
                                        }
                                    }
                                };
                                view.startAnimation(anim);
                                launcher.getWindow().getDecorView().getHandler().removeCallbacks(clearAnim);
                                launcher.getWindow().getDecorView().getHandler().postDelayed(clearAnim, 130);
                            }
                        }
                    }
                    UIUtil.startGestureAction(9, launcher, UIUtil.switchGuestureStringToInt(fields[i + 2]), fields[i + 3], fields[i + 4]);
                    return;
                }
            }
        }
        // When no record handled it, an action code of 3 opens the app drawer. This does not
        // happen under the pull-up mode or the iOS-style build.
        if (actionCode == 3) {
            //上滑打开抽屉
            if (!Launcher.ALL_APPS_PULL_UP && !Utilities.IS_IOS_LAUNCHER)
                launcher.showAllApps(true, true);
        }
    }

    public static int getCellXFromOrder(int rank) {
        // Packed ranks keep only their last digit, so 1203 becomes 3. A vertical dock always uses
        // column 0.
        if (rank >= 1000) {
            rank = (rank % 1000) % 100 % 10;
        }
        if (hasVerticalHotseat()) {
            return 0;
        } else {
            return rank;
        }
    }

    public static long getInfoId(CellLayout.CellInfo mSelectInfo) {
        try {
            // Returns -1 when the cell has no tag, or when reading it throws, for example with a
            // null cell or a tag that is not an ItemInfo. Callers treat -1 as "no item".
            return mSelectInfo.cell.getTag() == null ? -1 : ((ItemInfo) mSelectInfo.cell.getTag()).id;
        } catch (Exception e) {

        }
        return -1;
    }

    public static boolean hasVerticalHotseat() {
        return (mIsLandscape && mTransposeLayoutWithOrientation);
    }

    /**
     * 滑动手势的监听事件
     */
    @Override
    public final void OnFling(int GestureType) {
        // Flings only act for a full Launcher host and while the touch state is the gesture state.
        // The selected cell comes from the current page's tag, and any exception is swallowed.
        if (!(mLauncher instanceof Launcher))
            return;
        if (mTouchState == TOUCH_STATE_GESTURE) {
            try {
                //dock栏选中应用的手势
                CellLayout mContent = getCurLayout();
                if (mContent != null && mContent.getTag() != null && mContent.getTag() instanceof CellLayout.CellInfo) {
                    CellLayout.CellInfo mSelectInfo = (CellLayout.CellInfo) mContent.getTag();
                    Launcher launcher = (Launcher) mLauncher;
                    long mSelectedId = Hotseat.getInfoId(mSelectInfo);
                    if (mSelectedId != -1) {
                        Hotseat.runDockGestureAction(GestureType, mSelectInfo, launcher, mSelectedId);
                    }
                }
            } catch (Exception e) {

            }
        }
        return;
    }

    /**
     * 当前手势的情况
     */
    @Override
    public final void determineGestureStart(MotionEvent ev) {
        // Gestures are only considered when there is no workspace or it has finished switching
        // state.
        if (((ActivityContext) mLauncher).getWorkspace() == null
                || ((ActivityContext) mLauncher).getWorkspace().isFinishedSwitchingState()) {
            final float deltaX = ev.getX() - mXDown;
            final float deltaY = ev.getY() - mYDown;
            float mDeltaXTemp = Math.abs(deltaX);
            float mDeltaYTemp = Math.abs(deltaY);
            float mDirectionMode = 0;
            // A move with no vertical component is dropped before the ratio is taken.
            if (Float.compare(mDeltaYTemp, 0) == 0)
                return;
            float k = mDeltaXTemp / mDeltaYTemp;
            // This is the angle of the move from the vertical, from 0 (straight up or down) to π/2
            // (sideways).
            float gestureInclude = (float) Math.atan(k);
            // Once the move passes the touch slop, a pending long press on the current page is
            // cancelled once.
            if (mDeltaXTemp > mTouchSlop || mDeltaYTemp > mTouchSlop) {
                if (mAllowLongPress) {
                    mAllowLongPress = false;
                    View currentPage = getChildAt(mCurrentPage);
                    if (currentPage != null)
                        currentPage.cancelLongPress();
                }
            }
            // Moves more than 60° from the vertical are left to paging. Between 30° and 60°, the
            // threshold scale grows from 0.1 to 0.5 as 0.1 × (1 + 4√((θ − π/6)/(π/6))). At 45°
            // this gives 0.1 × (1 + 4 × 0.707) ≈ 0.38. Moves closer to the vertical use 0.1.
            if (gestureInclude > (float) Math.PI / 3) {
                //偏水平的滑动不处理
                return;
            } else if (gestureInclude > (float) Math.PI / 6) {
                mDirectionMode = 1f + 4 * (float) Math.sqrt((gestureInclude - (float) Math.PI / 6) / ((float) Math.PI / 6));
                determineGestureStart(ev, mDirectionMode * 0.1f);
            } else {
                determineGestureStart(ev, 0.1f);
            }

        }
    }

    /**
     * This is the inverse of getOrderInHotseat. In a vertical dock, rank 0 maps to the bottom row:
     * with 5 rows, rank 0 gives y = 4. A horizontal dock always uses row 0. It also refreshes
     * mContent to the current page.
     */
    public final int getCellYFromOrder(int rank) {
        if (rank >= 1000) {
            rank = (rank % 1000) % 100 % 10;
        }
        mContent = getCurLayout();
        if (hasVerticalHotseat()) {
            return (mContent.mCountY - (rank + 1));
        } else {
            return 0;
        }
    }

    /**
     * Children are inserted with odd pages at the front and even pages appended, so child
     * positions are not page ids. The same order is rebuilt here: for 4 pages the list is [3, 1,
     * 0, 2]. The id at position mCurrentPage is then looked up. There must be at least one page,
     * and mCurrentPage must be below the child count.
     */
    public final CellLayout getCurLayout() {
        int counts = getChildCount();
        CellLayout mContentPage;
        int mPageIndex = mCurrentPage;
        ArrayList<Integer> pageId = new ArrayList<Integer>();

        for (int i = 0; i < counts; i++) {
            if (i % 2 == 1) {
                pageId.add(0, i);
            } else {
                pageId.add(i, i);
            }
        }
        int pageIdtemp = pageId.get(mPageIndex);
        mContentPage = getLayoutByPageId(pageIdtemp);
        return mContentPage;
    }

    public final CellLayout getLayoutByPageId(int pageId) {
        int childCount = getChildCount();
        CellLayout cl = null;
        for (int i = 0; i < childCount; i++) {
            cl = (CellLayout) getChildAt(i);
            long pageIdTemp = cl.mHotseatScreenId;
            // Page layouts have ids of 1000 + 100 × page, so 1200 gives page 2. Every child is
            // cast to CellLayout. The result is null when no page matches.
            pageIdTemp = (pageIdTemp - 1000) / 100;
            if (pageIdTemp == pageId) {
                return cl;
            }
        }
        return null;
    }

    public final int getOrderInHotseat(int x, int y) {
        mContent = getCurLayout();
        // In a vertical dock the order counts up from the bottom row (rows − y − 1); otherwise the
        // order is the x position.
        return hasVerticalHotseat() ? (mContent.mCountY - y - 1) : x;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A blur created before attachment is attached here. Detaching removes it from the blur
        // manager's listeners so that it stops receiving updates.
        if (mBlurDrawable != null)
            mBlurDrawable.attach();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBlurDrawable != null)
            mBlurDrawable.blurManager.listeners.remove(mBlurDrawable);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down point is recorded; super still decides on interception.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            mXDown = ev.getX();
            mYDown = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mBlurDrawable != null && mLauncher != null) {
            final int part = top;
            int w = getWidth();
            int h = getHeight();
            // The blur covers the full width, and its height leaves out the bottom padding unless
            // the navigation setting is on. The view's top edge is passed as the vertical offset.
            int clipHeight = SettingData.getNavigationEnable(getContext()) ? 0 : getPaddingBottom();
            final RectF rect = mBlurRect;
            rect.set(0, 0, w, h - clipHeight);

            mBlurDrawable.bounds.set(rect);
            mBlurDrawable.setOffsetY(part);
        }
    }

    @Override
    public final void onPageBeginMoving() {
        // Long press is disabled while pages scroll and restored when scrolling stops.
        mAllowLongPress = false;
        setLongClickable(false);
    }

    @Override
    public final void onPageEndMoving() {
        mAllowLongPress = true;
        setLongClickable(true);
    }

    /**
     * @param ev 处理当前触摸
     **/
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // In the gesture state, the event is consumed and forwarded to the fling detector, and
        // paging never sees it. While the side bar flag is set, the sliding menu's above view is
        // blocked from touches.
        if (mTouchState == TOUCH_STATE_GESTURE && mLauncher instanceof Launcher) {

            if (BaseActivity.isSideBar)//标记侧边栏的触摸状态
                ((Launcher) mLauncher).getSlidingMenu().aboveView.touchBlocked = true;

            //滑动手势的判定
            mFlingGesture.ForwardTouchEvent(ev);
            if (Utilities.IS_IOS_LAUNCHER)
                mFlingGesture.ForwardTouchEvent(ev, getContext());
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public final void setAlpha(float alpha) {
        // The search container lives in the drag layer rather than in this view. This override,
        // setTranslationY and setVisibility copy their value to it so it moves with the dock.
        super.setAlpha(alpha);
        if (mSearchContainer != null) {
            mSearchContainer.setAlpha(alpha);
        }
    }

    //设置Dock栏的背景
    public final void setDrawable() {
        if (SettingData.getDockBgEnable(getContext())
                && getContext() instanceof Launcher) {
            // The iOS-style build below Android T uses a wallpaper blur. Its corner radius is the
            // hotseat bar height times the corner scale. The old blur is unregistered before being
            // replaced, and attach() waits for onAttachedToWindow when there is no window yet.
            if (Utilities.IS_IOS_LAUNCHER && !Utilities.ATLEAST_T) {
                float mCornerSize = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().hotseatBarHeightPx * SettingData.getDockCornerScale(getContext());
                if (mBlurDrawable != null)
                    mBlurDrawable.blurManager.listeners.remove(mBlurDrawable);
                mBlurDrawable = new BlurDrawable(((Launcher) getContext()).mBlurWallpaperProvider, mCornerSize, 1);
                mBlurDrawable.boundsValid = true;
                if (getWindowToken() != null)
                    mBlurDrawable.attach();
                int defaultAlphaUse = SettingData.getDockColorAuto(getContext()) ? 0 : SettingData.getDockBgAlpha(getContext());
                // The stored alpha is a transparency percentage, so 30 gives (100 − 30) / 100 ×
                // 255 = 178. Auto color forces 0, which gives a fully opaque 255.
                int blurAlpha = (int) ((100 - defaultAlphaUse) / 100.0f * 255);
                mBlurDrawable.setBlendAlpha(blurAlpha);
                setBackgroundDrawable(mBlurDrawable);

                requestLayout();
            } else {
                int shapeUse = SettingData.getDockBgShape(getContext());
                int colorUse = SettingData.getDockBgColor(getContext());
                int defaultAlphaUse = SettingData.getDockBgAlpha(getContext());
                int alphaUse = (int) ((100 - defaultAlphaUse) / 100f * 255);
                boolean isCenter = SettingData.getNavigationEnable(getContext());

                // Other builds use a shape background with the same alpha conversion. It is
                // centered when navigation is enabled and is given the current nav height.
                mDrawable = new ShapeDrawable(getContext(), shapeUse, colorUse, alphaUse, isCenter);
                mDrawable.setIsSetting(false);
                mDrawable.setNavHeight(mNavHeight);
                setBackgroundDrawable(mDrawable);
            }

            // With a horizontal dock background, the workspace page indicator gets 6dp of bottom
            // padding. Without a background, this padding is reset to 0 below.
            if (mLauncher != null && !((ActivityContext) mLauncher).getDeviceProfile().isVerticalBarLayout()) {
                if (((ActivityContext) mLauncher).getWorkspace() != null && ((PagedView) ((ActivityContext) mLauncher).getWorkspace()).mPageIndicator != null) {
                    //设置dock栏上方指示器和icon的间距
                    View indicator = ((PagedView) ((ActivityContext) mLauncher).getWorkspace()).mPageIndicator;
                    indicator.setPadding(indicator.getPaddingLeft(),
                            indicator.getPaddingTop(),
                            indicator.getPaddingRight(),
                            Utilities.pxFromDp(6f, getResources().getDisplayMetrics()));
                }
            }
        } else {
            setBackgroundDrawable(null);
            if (mLauncher != null && !((ActivityContext) mLauncher).getDeviceProfile().isVerticalBarLayout()) {
                if (((ActivityContext) mLauncher).getWorkspace() != null && ((PagedView) ((ActivityContext) mLauncher).getWorkspace()).mPageIndicator != null) {
                    //设置dock栏上方指示器和icon的间距
                    View indicator = ((PagedView) ((ActivityContext) mLauncher).getWorkspace()).mPageIndicator;
                    indicator.setPadding(indicator.getPaddingLeft(),
                            indicator.getPaddingTop(),
                            indicator.getPaddingRight(), 0);
                }
            }
        }
    }

    @Override
    public final void setInsets(Rect insets) {
        FrameLayout.LayoutParams hotseatParams = (FrameLayout.LayoutParams) getLayoutParams();

        // Margins move by the difference from the previous insets, so repeated calls with equal
        // insets change nothing. mInsets is stored at the end for this reason.
        hotseatParams.topMargin += (insets.top - mInsets.top);

        hotseatParams.leftMargin += (insets.left - mInsets.left);

        hotseatParams.rightMargin += (insets.right - mInsets.right);

        boolean hasMenuKey = ViewConfiguration.get(getContext()).hasPermanentMenuKey();
        String deviceName = Build.BRAND;
        boolean isVertical = false;
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        if (app != null) {
            DeviceProfile profile = app.getDynamicGrid().getDeviceProfile();
            isVertical = profile.isVerticalBarLayout();
        }

        //实体导航键没有的时候需要做兼容
        if (hasMenuKey || "Meizu".equals(deviceName)) {

        } else {
            mNavHeight = Utilities.getNavBarHeight(getResources());
            //虚拟导航栏需要预留导航栏高度
            if (!isVertical) {
                if (Launcher.ALL_APPS_PULL_UP) {
                    setPadding(getPaddingLeft(), getPaddingTop(),
                            this.getPaddingRight(), getPaddingBottom() + (insets.bottom - mInsets.bottom));
                    hotseatParams.height += (insets.bottom - mInsets.bottom);
                } else {
                    setPadding(getPaddingLeft(), getPaddingTop(),
                            this.getPaddingRight(), getPaddingBottom() + (insets.bottom - mInsets.bottom));
                    hotseatParams.height += (insets.bottom - mInsets.bottom);
                }
            } else {
                // In a vertical bar layout, the right inset widens the dock and its padding, while
                // the right margin shrinks by the same amount so the bar reaches under the
                // navigation bar.
                setPadding(this.getPaddingLeft(), this.getPaddingTop(),
                        getPaddingRight() + (insets.right - mInsets.right), getPaddingBottom());
                hotseatParams.width += (insets.right - mInsets.right);
                hotseatParams.rightMargin -= (insets.right - mInsets.right);
            }
            // The estimate from resources is replaced by the actual bottom inset.
            mNavHeight = insets.bottom;
            if (mDrawable != null) {//更新Dock栏背景高度
                mDrawable.setNavHeight(mNavHeight);
            }
        }

        if (mSearchContainer != null) {
            FrameLayout.LayoutParams searchBtnParams = (FrameLayout.LayoutParams) mSearchContainer.getLayoutParams();
            searchBtnParams.gravity = hotseatParams.gravity;
            searchBtnParams.topMargin = hotseatParams.topMargin;
            // The search bar sits above the nav bar: the full gap is added with no nav bar, and
            // half the gap otherwise. With a gap of 16 and a nav height of 48, the margin is 56;
            // with a nav height of 0, it is 16.
            searchBtnParams.bottomMargin = mNavHeight + (mNavHeight == 0 ? mSearchBottomGap : mSearchBottomGap / 2);
        }

        mInsets = insets;
    }

    @Override
    public final void setOnLongClickListener(View.OnLongClickListener l) {
        // The listener goes to the current page's layout, not to the dock itself, so at least one
        // page must exist.
        getCurLayout().setOnLongClickListener(l);
    }

    public final void setScreenNum(int counts) {
        // All pages are rebuilt. Page i gets screen id 1000 + 100 × i and is inserted at the front
        // when i is odd, or at position i otherwise. For 3 pages, the child order is [1, 0, 2],
        // which getCurLayout relies on.
        removeAllViews();
        PagedView.LayoutParams lp = new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        int hotseatAllAppsRank = grid.hotseatAllAppsRank;
        if (counts > 0) {
            for (int i = 0; i < counts; i++) {
                HotseatCellLayout cl = new HotseatCellLayout(getContext());
                int index = i % 2 == 1 ? 0 : i;
                cl.setIsHotseat();
                if (mVertical) {
                    float margin = grid.edgeMarginPx * 2 * grid.hotseatWidthMarginScale;
                    cl.setPadding(0, (int) (grid.showTransparentStatusBarH + margin), 0, (int) margin);
                } else {
                    int gap = (int) (grid.hotseatWidthMargin * grid.hotseatWidthMarginScale);
                    cl.setPadding(gap, 0, gap, 0);
                }

                cl.mHotseatScreenId = i * 100 + 1000;
                // The icon count is read per screen id and becomes the column count of a
                // horizontal dock or the row count of a vertical one.
                cl.setGridSize(mVertical ? 1 : SettingData.getDockIconNum(getContext(), cl.mHotseatScreenId),
                        mVertical ? SettingData.getDockIconNum(getContext(), cl.mHotseatScreenId) : 1);

                addView(cl, index, lp);
            }
            requestLayout();
        }

        // If pages were removed, the current page is clamped to the last remaining page and
        // snapped to it.
        if (mCurrentPage >= counts) {
            mCurrentPage = counts - 1;
            snapToPage(mCurrentPage);
        }
    }

    @Override
    public final void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        if (mSearchContainer != null) {
            mSearchContainer.setTranslationY(translationY);
        }
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mSearchContainer != null) {
            mSearchContainer.setVisibility(visibility);
        }
    }

    public final void setup(ActivityContext activity) {
        // This must run before touch, inset or background code casts mLauncher. The search bar is
        // only built for a Launcher host, when the setting is on and the layout is not a vertical
        // bar.
        mLauncher = (ContextWrapper) activity;
        setOnKeyListener(new HotseatIconKeyEventListener());
        DeviceProfile grid = ((ActivityContext) mLauncher).getDeviceProfile();
        if (SettingData.isShowHotseatSearchBar(getContext()) && !grid.isVerticalBarLayout()) {
            if (mLauncher instanceof Launcher) {
                //初始化搜索栏
                mSearchContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.hotseat_qsb_container, this, false);
                mSearchBody = (RelativeLayout) mSearchContainer.findViewById(R.id.hotseat_search_qsb_rv);
                mSearchBottomGap = (int) getResources().getDimension(R.dimen.dynamic_grid_search_bottom_gap);
                if (mSearchContainer != null) {
                    int color = SettingData.getSearchBarColor(getContext());
                    SearchDrawable drawable = new SearchDrawable(getContext(), 1, color, 1);
                    mSearchBody.setBackgroundDrawable(drawable);
                }
                mSearchButtonView = mSearchContainer.findViewById(R.id.hotseat_search_button_container);
                if (mSearchButtonView != null) {
                    // Search is Hotseat$2 mode 0 and voice is Hotseat$3 mode 0. Both call the
                    // Launcher through mLauncher.
                    mSearchButtonView.setOnClickListener(new Hotseat$2(this, 0));
                }
                mMicButtonView = mSearchContainer.findViewById(R.id.hotseat_voice_button_container);
                if (mMicButtonView != null) {
                    mMicButtonView.setOnClickListener(new Hotseat$3(this, 0));
                }
                if (((Launcher) mLauncher).getDragLayer() != null)
                    ((Launcher) mLauncher).getDragLayer().addView(mSearchContainer);
            }
        }
    }

    @Override
    public final void syncPageItems(int page, boolean immediate) {
        // Remove all the views
        CellLayout currentLayout = (CellLayout) getChildAt(page);
        // Clears the page's views without requesting a new layout pass.
        currentLayout.removeAllViewsInLayout();
    }

    public final void updateSearchBarColor() {
        if (mSearchContainer != null) {
            int color = SettingData.getSearchBarColor(getContext());
            // The existing SearchDrawable is recolored in place; other backgrounds are left as
            // they are.
            Drawable drawable = mSearchBody.getBackground();
            if (drawable != null && drawable instanceof SearchDrawable)
                ((SearchDrawable) drawable).setColor(color);
        }
    }
}
