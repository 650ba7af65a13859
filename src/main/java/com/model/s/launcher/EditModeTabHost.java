package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.model.s10.launcher.R;

/**
 * The edit mode's panel at the bottom of the home screen: the picker of tools and apps
 * (EditModePagedView) over its page dots. APPS_ROW_NUMS is the picker's number of rows (3 on
 * short screens).
 */
public class EditModeTabHost extends FrameLayout {
    public static int APPS_ROW_NUMS = 4;

    public EditModePagedView mPagedView;

    public EditModeTabHost(Context context) {
        this(context, null);
    }

    public EditModeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPagedView = findViewById(R.id.edit_mode_paged_view);
        PageIndicator indicator = findViewById(R.id.edit_mode_page_indicator);
        if (mPagedView != null) mPagedView.mPageIndicator = indicator;
    }

    /** Opens the panel over the bottom of the home screen with the loaded apps, sorted by name. */
    public static EditModeTabHost show(Launcher launcher) {
        EditModeTabHost host = (EditModeTabHost) LayoutInflater.from(launcher)
                .inflate(R.layout.edit_mode_tab_host, launcher.getDragLayer(), false);
        launcher.getDragLayer().addView(host);
        // The tidy-page and create-folder buttons above the picker.
        launcher.mOverviewDragPageTip = host.findViewById(R.id.overview_drag_page_tip);
        launcher.mOverviewDragPageTip.setOnClickListener(new ActionClickListener(launcher, 0));
        launcher.mOverviewCreateFolderTip = host.findViewById(R.id.overview_create_folder_tip);
        launcher.mOverviewCreateFolderTip.setOnClickListener(new ActionClickListener(launcher, 1));
        // The widgets button opens the launcher's widget list.
        host.findViewById(R.id.overview_widgets_tip).setOnClickListener(v -> launcher.showWidgetsView(true));
        host.mPagedView.setup(launcher, launcher.getDragController());
        java.util.ArrayList<AppInfo> apps;
        LauncherModel model = Launcher.getModel(launcher);
        synchronized (model.mBgAllAppsList) {
            apps = new java.util.ArrayList<>(model.mBgAllAppsList.data);
        }
        java.util.Collections.sort(apps, LauncherModel.getAppNameComparator());
        host.mPagedView.setApps(apps);
        return host;
    }
}
