package com.model.s.launcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.model.s.launcher.widget.PendingAddWidgetInfo;

import java.util.ArrayList;

/**
 * The launcher's widget list (Launcher.mWidgetsView): the built-in widgets that
 * LauncherKKWidgetHost knows, then the system's app widget providers. Each entry is tagged with
 * its PendingAddWidgetInfo; a long press carries it to a page, where the Workspace's drop hands it
 * to DropItemRunnable.
 */
public class WidgetsListView extends ScrollView implements View.OnLongClickListener {
    private final Launcher mLauncher;
    private final LinearLayout mContent;

    public WidgetsListView(Launcher launcher) {
        super(launcher);
        mLauncher = launcher;
        setBackgroundColor(0xee222222);
        mContent = new LinearLayout(launcher);
        mContent.setOrientation(LinearLayout.VERTICAL);
        addView(mContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The built-in widgets with their spans and smallest spans, then each installed provider. */
    public static ArrayList<Object> loadWidgets(Launcher launcher) {
        ArrayList<Object> model = new ArrayList<>();
        for (ItemInfo item : LauncherKKWidgetHost.getKKWidgetInfo()) {
            model.add(new PendingAddWidgetInfo((LauncherAppWidgetInfo) item));
        }
        CellLayout page = launcher.mWorkspace.getCurrentCellLayout();
        for (AppWidgetProviderInfo provider : AppWidgetManager.getInstance(launcher).getInstalledProviders()) {
            int[] span = page != null ? launcher.widgetSpan(provider, page) : new int[]{1, 1};
            model.add(new PendingAddWidgetInfo(provider, span[0], span[1]));
        }
        return model;
    }

    /** One row per widget: its preview (or the provider's icon) and its name and size. */
    public void setWidgets(ArrayList<Object> model) {
        mContent.removeAllViews();
        Context context = getContext();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (Object o : model) {
            PendingAddWidgetInfo info = (PendingAddWidgetInfo) o;
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView preview = new ImageView(context);
            String name;
            if (info.providerInfo != null) {
                android.graphics.drawable.Drawable image = info.providerInfo.loadPreviewImage(context, 0);
                preview.setImageDrawable(image != null ? image : info.providerInfo.loadIcon(context, 0));
                name = info.providerInfo.loadLabel(context.getPackageManager());
            } else {
                int res = LauncherKKWidgetHost.getPreviewImage(info.widgetInfo);
                if (res != 0) preview.setImageResource(res);
                // the title of the widget made for this id (an OSBasicWidget's title); the others have none
                View made = mLauncher.createKKWidgetView(new LauncherAppWidgetInfo(info.widgetInfo.appWidgetId, info.itemType));
                name = made instanceof com.model.s.widget.OSBasicWidget ? ((com.model.s.widget.OSBasicWidget) made).getTitle() : "";
            }
            row.addView(preview, new LinearLayout.LayoutParams(pad * 12, pad * 8));
            TextView label = new TextView(context);
            label.setTextColor(0xffffffff);
            label.setPadding(pad, 0, 0, 0);
            label.setText(name + "  " + info.spanX + " × " + info.spanY);
            row.addView(label);
            row.setTag(info);
            row.setOnLongClickListener(this);
            mContent.addView(row);
        }
    }

    /** Carries the entry to the pages: the list steps aside so the page under it takes the drop. */
    @Override
    public boolean onLongClick(View v) {
        if (!(v.getTag() instanceof PendingAddItemInfo)) return false;
        mLauncher.mWorkspace.beginDragShared(v, null, null);
        setVisibility(View.GONE);
        return true;
    }
}
