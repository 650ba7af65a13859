/*
 * Builds a sidebar page of cards from a ';'-separated list read from PrefsCache and stacks them in
 * list order in widgetContainer inside scrollContainer, both of which must be set before
 * setupWidgets runs. setupWidgets first derives a left padding from the screen width and icon size
 * and applies it to scrollContainer and to card headers. It then rewrites the list on OS14
 * launchers and creates, adds and starts each card. News is left to a posted
 * DelayedLayoutRunnable, and a BackgroundTask follows two seconds later. Setting the static
 * sNeedsRebuild makes the next window visibility change rebuild the cards, and applyTextColor
 * recolors the title and icon for the wallpaper.
 */
package com.model.s.slidingmenu.lib;

import app.task.PrefsCache;

import app.dispatch.DispatchClickListener;

import app.dispatch.BackgroundTask;

import app.task.ActionRunnable;

import app.ralrorel.IconHelper;

import app.util2.FormulaUtilsKt;

import app.forecast.WeatherData2;

import blur.DateTapListener;

import app.blur.WallpaperBlurManager;

import ui.DelayedLayoutRunnable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midelor.blur.util.BlurConstraintLayout;
import com.model.s.launcher.Insettable;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.graphics.IconNormalizer;
import com.model.s.launcher.util.UIUtil;
import com.model.s.launcher.views.ObservableNestedScrollView;
import com.model.s.slidingmenu.custom.SidebarTaboolaNews;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.HashSet;

import app.sidebar.SuggestionsWidget;
import app.sidebar.CalendarWidget;
import app.sidebar.WeatherWidget;
import app.sidebar.WeatherView;
import app.sidebar.WeatherConfig;
import app.sidebar.AnalogClockWidget;

public class SidebarLayoutCustom extends FrameLayout implements Insettable, DateTapListener {
    public ObservableNestedScrollView nestedScrollView;
    public BlurConstraintLayout scrollContainer;
    public ViewGroup widgetContainer;
    public ConstraintLayout cardContainer;
    public ProgressBar progressBar;
    public TextView titleView;
    public ImageView iconView;
    public View divider;

    public SuggestionsWidget recentWidget;
    public WeatherWidget weatherWidget;
    public WeatherConfig weatherOs14Widget;
    public CalendarWidget calendarWidget;
    public AnalogClockWidget clockWidget;
    public SidebarTaboolaNews newsView;
    /** Where the news card goes among the cards: the number of cards that the list names before it. */
    public int newsIndex = -1;

    /**
     * Holds only the recent and weather cards that setupWidgets adds; emptied together with
     * widgetContainer before a rebuild.
     */
    public final HashSet addedWidgets = new HashSet<>();

    public boolean isVisibleFlag = true;
    /**
     * onVisibilityChanged posts the build task only while this is false, and then does so on every
     * change that leaves the page shown.
     */
    public boolean isAttached = false;
    public final Context context;
    /**
     * Static, so one flag serves all instances: the first to see a window visibility change clears
     * it, and it rebuilds only if its widgetContainer exists.
     */
    public static boolean sNeedsRebuild = false;

    public SidebarLayoutCustom(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidebarLayoutCustom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        // With no background of its own, whatever lies behind the page shows through its empty
        // areas.
        setBackgroundDrawable(null);
    }


    @Override
    public final void setInsets(Rect insets) {

    }

    @Override
    public final void applyTextColor(boolean hasWallpaper) {
        if (titleView == null) return;

        // Black needs both a WallpaperBlurManager instance and a wallpaper; every other case gives
        // white.
        int color = WallpaperBlurManager.instance != null && hasWallpaper ? Color.BLACK : Color.WHITE;
        // Update text color
        titleView.setTextColor(color);

        // Update drawable (icon) tint
        Drawable[] drawables = titleView.getCompoundDrawables();
        // Only this one of the four compound drawables is tinted; the other three keep their
        // colors.
        if (drawables[0] != null) { // left drawable
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        // Update ImageView tint
        if (iconView != null) {
            iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Order matters: padding is computed first, then the list is read and filtered, then cards are
     * appended one by one so each sits after those before it, and news and the delayed task are
     * posted last. Calling it again without clearing widgetContainer appends a second set.
     */
    public final void setupWidgets(Context context) {
        int widthPx = getResources().getDisplayMetrics().widthPixels;
        int heightPx = getResources().getDisplayMetrics().heightPixels;
        int shortDimension = Math.min(widthPx, heightPx);
        int topPadding = (int) (shortDimension * 0.07f);
        int statusBarHeight = UIUtil.getStatusBarHeight(context);
        // Use the larger of the two
        topPadding = Math.max(topPadding, statusBarHeight);
        // Cards get 18 dp above and 20 dp on each side, using the system display density.
        int widgetTopMargin = (int) (18 * Resources.getSystem().getDisplayMetrics().density);
        int widgetSideMargin = (int) (20 * Resources.getSystem().getDisplayMetrics().density);

        LinearLayout.LayoutParams widgetParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        widgetParams.topMargin = widgetTopMargin;

        DisplayMetrics idp = getResources().getDisplayMetrics();

        // Icon size for the launcher grid; four of these make the cell width used in the padding
        // formula below.
        int iconSize = Utilities.getIconSize(context, 1);

        float totalPaddingDp = 16;
        // 88.4% of the screen width less 16 dp; e.g. 1080 px wide, with 16 dp as 48 px, gives
        // 954.72 - 48 = 906.72.
        float leftPaddingPx = (widthPx * 0.884f) - Utilities.pxFromDp(totalPaddingDp, idp);

        float spacingDp = 8;
        float horizontalSpacingPx = Utilities.pxFromDp(spacingDp, idp);

        int cellWidthPx = iconSize * 4;
        float emptyWidthPx = leftPaddingPx;

        // final dynamic padding
        float dynamicLeftPadPx = FormulaUtilsKt.divideThenAdd(emptyWidthPx, cellWidthPx, spacingDp, horizontalSpacingPx);

        // transparent margin around a normalized icon
        float iconPaddingNegPx = ((1f - IconNormalizer.S_ICON_RATIO) / 2f) * iconSize;

        // Final paddingStart
        int finalPaddingPx = (int) (dynamicLeftPadPx + iconPaddingNegPx);

        String raw = PrefsCache.getInstance(context).get(R.string.sidebar_list_cfg,
                "sidebar_pref_name", "sidebar_list_cfg");
        // Each name stands for one card; an empty setting splits into a single empty name, which
        // matches no case, and apart from news a name listed twice adds its card twice, with the
        // field keeping the last one.
        String[] types = raw.split(";");
        // On OS14 launchers, the weather and calendar widgets are replaced by a single flip widget
        if (Utilities.IS_OS14_LAUNCHER) {
            java.util.List<String> os14Supported = new java.util.ArrayList<>();
            boolean hasOs14Group = false;
            // E.g. "recent;weather;news;calendar" becomes "flip;recent;news": the dropped names
            // collapse into one flip entry at the front, and the rest keep their order.
            for (int i = 0; i < types.length; i++) {
                if (TextUtils.equals("weather", types[i]) ||
                        TextUtils.equals("calendar", types[i]) ||
                        TextUtils.equals("weather_os14", types[i])) {
                    hasOs14Group = true;
                } else {
                    os14Supported.add(types[i]);
                }
            }
            if (hasOs14Group) {
                os14Supported.add(0, "flip");
            }
            types = os14Supported.toArray(new String[0]);
        }

        // The container is inset by the full padding less 8 dp, while the card headers below get
        // the full padding.
        scrollContainer.setPadding(finalPaddingPx - Utilities.pxFromDp(8, idp), 0, 0, 0);

        boolean hasNews = false;
        for (int i = 0; i < types.length; i++) {
            String type = types[i];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = widgetTopMargin;
            params.leftMargin = widgetSideMargin;
            params.rightMargin = widgetSideMargin;

            // Each card gets fresh params with the shared margins and is appended to
            // widgetContainer; most then start loading their data.
            switch (type) {
                case "recent":
                    recentWidget = new SuggestionsWidget(context);
                    recentWidget.setId(R.id.suggest_content);
                    recentWidget.setLayoutParams(params);
                    widgetContainer.addView(recentWidget, params);
                    recentWidget.scheduleRefresh();
                    addedWidgets.add(recentWidget);
                    View rh = recentWidget.findViewById(R.id.header_widget_layout);
                    if (rh != null) {
                        rh.setPadding(finalPaddingPx, rh.getPaddingTop(), rh.getPaddingRight(), rh.getPaddingBottom());
                    }
                    break;
                case "weather":
                    weatherWidget = new WeatherWidget(context);
                    View wh = weatherWidget.findViewById(R.id.header_widget_layout);
                    if (wh != null) {
                        wh.setPadding(finalPaddingPx, wh.getPaddingTop(), wh.getPaddingRight(), wh.getPaddingBottom());
                    }
                    weatherWidget.setId(R.id.weather_content);
                    weatherWidget.setLayoutParams(params);
                    widgetContainer.addView(weatherWidget, params);
                    weatherWidget.refreshWeather();
                    addedWidgets.add(weatherWidget);
                    break;
                case "calendar":
                    calendarWidget = new CalendarWidget(context);
                    calendarWidget.setId(R.id.calendar_content);
                    calendarWidget.setLayoutParams(params);
                    widgetContainer.addView(calendarWidget, params);
                    calendarWidget.updateData();
                    break;
                case "flip":
                    // Side margins shrink by 2.8% of the shorter screen side; e.g. with a 1080 px
                    // side at density 3 that is 30 px, so 60 px margins become 30 px.
                    int flipPadding = (int) (shortDimension * 0.028f);
                    params.leftMargin = params.rightMargin = widgetSideMargin - flipPadding;
                    WeatherView flipWidget = new WeatherView(getContext(), null);
                    flipWidget.setLayoutParams(params);
                    widgetContainer.addView(flipWidget, params);
                    flipWidget.updateData();
                    break;
                case "weather_os14":
                    weatherOs14Widget = new WeatherConfig(context);
                    weatherOs14Widget.setId(R.id.weather_content);
                    weatherOs14Widget.setLayoutParams(params);
                    widgetContainer.addView(weatherOs14Widget, params);
                    // Cached weather is converted first; if there is some, it is handed over
                    // through a posted ActionRunnable (27), otherwise the card gets null data.
                    WeatherData2 wd = WidgetWeatherActivity.toWeatherData(WidgetWeatherActivity.getWeatherCache(getContext()), null);
                    if (wd != null) {
                        IconHelper.postRunnable(new ActionRunnable(27, this, wd), null);
                    } else {
                        weatherOs14Widget.setWeatherData(null, null);
                    }
                    View woh = weatherOs14Widget.findViewById(R.id.header_widget_layout);
                    if (woh != null) {
                        woh.setPadding(finalPaddingPx, woh.getPaddingTop(), woh.getPaddingRight(), woh.getPaddingBottom());
                    }
                    break;
                case "news":
                    // News is not added in this loop. It is posted once after setup, even if
                    // listed more than once, and goes where the list first names it.
                    if (!hasNews) {
                        // E.g. with "recent;news;clock", one card exists when news is reached, so
                        // newsIndex is 1.
                        newsIndex = widgetContainer.getChildCount();
                    }
                    hasNews = true;
                    break;
                case "clock":
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.topMargin = widgetTopMargin;
                    params1.leftMargin = widgetSideMargin;
                    params1.rightMargin = widgetSideMargin;
                    clockWidget = new AnalogClockWidget(context);
                    clockWidget.setId(R.id.os_color_4x2_content);
                    clockWidget.setLayoutParams(params1);
                    widgetContainer.addView(clockWidget, params1);
                    break;
                default:
                    break;
            }
        }

        scrollContainer.setOnClickListener(new DispatchClickListener(context, 22));

        if (hasNews) {
            post(new DelayedLayoutRunnable(this, widgetTopMargin, widgetSideMargin, context));
        }

        // Posted on every run, rebuilds included.
        widgetContainer.postDelayed(new BackgroundTask(17, this, context), 2000L);
    }


    /**
     * The first time the page is shown, its cards are built (TaskRunnable 27) and, half a second
     * later, shown (ObjectWrapper's back posts DispatchRunnable 24).
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also needs every ancestor visible and the view attached to a window, so becoming
        // VISIBLE under a hidden parent posts nothing.
        if (visibility == VISIBLE && !isAttached && isShown()) {
            post(new BackgroundTask(22, new app.multi.ObjectWrapper(this, 24), new app.tasks.TaskRunnable(this, 27)));
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Runs on any window visibility change, whether the window is being shown or hidden.
        if (sNeedsRebuild) {
            if (widgetContainer != null) {
                // Removing every card and clearing addedWidgets first keeps setupWidgets from
                // adding a second set; fields such as recentWidget are then replaced by the new
                // cards.
                widgetContainer.removeAllViews();
                addedWidgets.clear();
                setupWidgets(getContext());
            }
            sNeedsRebuild = false;
        }
    }
}
