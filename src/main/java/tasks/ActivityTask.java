package tasks;

import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;

import theme.data.ThemeDataBean;

/**
 * Background job of the filtered theme screen (kind 1, run on its own thread when the filter popup
 * closes): when reload is set the stored themes are read again first; then the themes that carry
 * every chosen tag (in their tags or categories) replace the shown list on the main thread, and the
 * screen's handler is told (what 7) to show the list or the no-data view.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final boolean reload;
    public final int kind;

    public ActivityTask(Object target, boolean reload, int kind) {
        this.target = target;
        this.reload = reload;
        this.kind = kind;
    }

    @Override
    public void run() {
        final NewThemeTabActivity activity = (NewThemeTabActivity) target;
        if (reload) {
            activity.reloadThemes();
        }
        final ArrayList<ThemeDataBean> matching = new ArrayList<>();
        ArrayList<String> tags = new ArrayList<>(activity.selectedTags);
        synchronized (activity.allThemes) {
            for (ThemeDataBean theme : activity.allThemes) {
                boolean all = true;
                for (String tag : tags) {
                    if (!theme.themeExtras.contains(tag) && !theme.categoryNames.contains(tag)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    matching.add(theme);
                }
            }
        }
        activity.runOnUiThread(() -> {
            activity.themeItemList.clear();
            activity.themeItemList.addAll(matching);
            if (activity.handler != null) {
                activity.handler.sendEmptyMessage(7);
            }
        });
    }
}
