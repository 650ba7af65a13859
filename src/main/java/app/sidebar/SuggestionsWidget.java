/*
 * Sidebar card that shows up to 8 suggested apps in a four-column grid, plus up to 8 more in a
 * second grid that the more icon expands and collapses. recentItems and moreItems are filled by
 * SuggestionsLoadTask, which uses addIntentShortcut to resolve an intent and place its item in the
 * first list with room. Attaching to a window schedules a delayed TaskRunnable unless the card is
 * already loaded and has recents. setDarkText passes the text color to both adapters.
 */
package app.sidebar;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.TaskRunnable;

import com.model.s.launcher.IconCache;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s.slidingmenu.lib.BlurConstraintLayoutWidget;
import com.model.s10.launcher.R;

import util.CollectionUtils;

import java.util.ArrayList;

public final class SuggestionsWidget extends BlurConstraintLayoutWidget implements View.OnClickListener {
    public final RecyclerView allList;
    public final AppCompatImageView moreIcon;
    public final ImageView engineIcon;
    /**
     * Flipped by each tap on the more icon. It sets whether the icon rotates to 90 or back to 0
     * degrees and which way the more grid animates.
     */
    public boolean expanded;
    public final ArrayList recentItems = new ArrayList();
    public final Context context;
    /**
     * A main-thread handler. scheduleRefresh clears all of its pending posts before posting again,
     * so repeated attaches leave at most one pending refresh.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SuggestionsAdapter recentAdapter;
    public final ArrayList moreItems = new ArrayList();
    public final SuggestionsAdapter allAdapter;

    /**
     * While loaded is false, every attach schedules a refresh again.
     */
    public boolean loaded;
    public static final int DEFAULT_INDEX = 0;
    public final TextView titleWidget;

    public SuggestionsWidget(Context context) {
        super(context, null);
        this.context = context;
        this.loaded = false;
        LayoutInflater.from(context).inflate(R.layout.sidebar_suggestions_widget, this, true);
        RecyclerView recentList = (RecyclerView) findViewById(R.id.suggestion_one);
        allList = (RecyclerView) findViewById(R.id.suggestion_all);
        moreIcon = (AppCompatImageView) findViewById(R.id.more_icon);
        moreIcon.setOnClickListener(this);
        recentList.setItemAnimator(new DefaultItemAnimator());
        allList.setItemAnimator(new DefaultItemAnimator());
        // The adapters start with the inherited darkText value. Later changes arrive through
        // setDarkText.
        recentAdapter = new SuggestionsAdapter(context, darkText);
        recentList.setAdapter(recentAdapter);
        allAdapter = new SuggestionsAdapter(context, darkText);
        allList.setAdapter(allAdapter);
        // Four columns, so a full list of 8 fills exactly two rows.
        recentList.setLayoutManager(new GridLayoutManager(context, 4));
        allList.setLayoutManager(new GridLayoutManager(context, 4));
        engineIcon = (ImageView) findViewById(R.id.suggestion_icon);

        titleWidget = (TextView) findViewById(R.id.widget_text);
        Integer.toHexString(getFilterColor());
        titleWidget.setTextColor(getFilterColor());
        LinearLayout expandableView = (LinearLayout) findViewById(R.id.expandable_layout);
        // When IS_IOS_LAUNCHER is false, the title and engine icon are hidden and the bottom
        // padding drops to 0, while the other sides keep their padding.
        if (!Utilities.IS_IOS_LAUNCHER){
            titleWidget.setVisibility(View.GONE);
            engineIcon.setVisibility(View.GONE);
            int left = expandableView.getPaddingLeft();
            int top = expandableView.getPaddingTop();
            int right = expandableView.getPaddingRight();
            expandableView.setPadding(left, top, right, 0);
        }
        moreIcon.setColorFilter(getFilterColor());
        // The 0 to 1 title alpha is scaled to the drawable's 0 to 255 range. For example, 0.6
        // gives 153.
        moreIcon.getDrawable().setAlpha((int)(255 * getSideBarTitleAlpha()));
        titleWidget.setAlpha(getSideBarTitleAlpha());
    }

    @Override
    public final void setDarkText(boolean textColor) {
        super.setDarkText(textColor);
        // The adapters are final fields set in the constructor. These null checks cover a call
        // that arrives before they are assigned.
        if (recentAdapter != null) {
            recentAdapter.darkText = textColor;
            recentAdapter.notifyDataSetChanged();
        }
        if (allAdapter != null) {
            allAdapter.darkText = textColor;
            allAdapter.notifyDataSetChanged();
        }
    }

    public final void scheduleRefresh() {
        // A refresh is scheduled when loading has not finished or recentItems is empty. Only a
        // loaded card with at least one recent item skips it.
        if ((!this.loaded) || !CollectionUtils.isNotEmpty(this.recentItems)) {
            handler.removeCallbacksAndMessages(null);
            // Runs 5 seconds later on the main thread.
            handler.postDelayed(new TaskRunnable(this, 26), 5000);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleRefresh();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.more_icon) {
            expanded = !expanded;
            RecyclerView allCategories = allList;
            if (expanded) {
                // The icon's 268 ms rotation matches its state: 90 degrees when expanded, 0 when
                // collapsed.
                moreIcon.animate().rotation(90.0f).setDuration(268).start();
                animateMoreView(allCategories, true);
            } else {
                moreIcon.animate().rotation(0.0f).setDuration(268).start();
                animateMoreView(allCategories, false);
            }
        }
    }

    /**
     * Resolves intent for the current user. If an activity is found, its component is set on the
     * caller's intent, and the item goes to recents or else more, whichever has fewer than 8.
     * Returns entryCount plus one when the item found a place, and entryCount unchanged otherwise.
     */
    public static int addIntentShortcut(SuggestionsWidget widget, IconCache iconCache, Intent intent, int entryCount) {
        LauncherActivityInfoCompat resolveActivity = LauncherAppsCompat.getInstance(widget.context).resolveActivity(intent, UserHandleCompat.myUserHandle());
        if (!(resolveActivity == null || resolveActivity.getComponentName() == null)) {
            ShortcutInfo si = new ShortcutInfo();
            // The caller's Intent object is changed here, so it keeps this resolved component
            // after the call.
            intent.setComponent(resolveActivity.getComponentName());
            si.intent = intent;
            iconCache.getTitleAndIcon(si, resolveActivity.getComponentName(), resolveActivity, UserHandleCompat.myUserHandle(), false);
            AppItem item = new AppItem(si, si.title, resolveActivity.getComponentName().toString(), si.getIcon(iconCache));

            if (widget.recentItems.size() < 8) {
                widget.recentItems.add(item);
                entryCount++;
            } else if (widget.moreItems.size() < 8) {
                widget.moreItems.add(item);
                entryCount++;
            }
        }
        return entryCount;
    }
}
