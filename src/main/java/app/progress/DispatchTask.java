/*
 * Runs one of several unrelated deferred actions chosen by kind, casting the stored target to the
 * type that kind expects. Kind 0 is posted to the main thread by ProgressSource.read: it turns
 * bytes read over content length into a percent and passes it to the adapter registered in
 * WallpaperDownloader.listeners under the response URL, dropping that entry once the percent
 * reaches 100. Kind 3 composites switch-icon bitmaps, and kinds 5 and 6 post a clock update only
 * while the view's center is on screen. Each other kind makes one call on its target.
 */
package app.progress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.SurfaceControlViewHost;
import android.view.View;

import app.task2.OsClock4x4WidgetView;
import app.task2.OsClockWidgetView;
import app.widget2.ImageHolder;
import app.widget2.WallpaperEntry;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineThemeView;
import com.midelor.glide.ProgressManager$$ExternalSyntheticLambda1;
import com.model.s.launcher.folder.FolderSuperConfigActivity;
import com.model.s.launcher.graphics.LauncherPreviewRenderer.PreviewContext;
import com.model.s.launcher.graphics.PreviewSurfaceRenderer;
import com.model.s10.launcher.R;
import event.BackupDialogListener;
import event.TimeChangeListener;
import store.ui.WallpaperTask;

import java.util.ArrayList;
import java.util.Map;

/**
 * Each instance is a fixed pair of kind and target, and each kind fixes the target's type; when
 * the two do not match, the cast in run throws ClassCastException.
 */
public final class DispatchTask implements Runnable {
    /**
     * Kinds 0 through 10 each have a case; every other value, negative ones included, falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Serves as the completion flag for kind 0, and is still 0 when kind 3 passes it to
        // WallpaperEntry.
        int finished = 0;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ProgressSource progressSource = (ProgressSource) obj;
                ProgressResponseBody progressResponseBody = progressSource.responseBody;
                ProgressManager$$ExternalSyntheticLambda1 progressManager$$ExternalSyntheticLambda1 = progressResponseBody.listener;
                // bytesRead is read when this task runs on the main thread, not when it was
                // posted, so several queued tasks for one source can report the same latest count.
                long bytesRead = progressSource.bytesRead;
                long contentLength = progressResponseBody.delegate.contentLength();
                // Throws NullPointerException when no listener is set; ProgressSource posts kind 0
                // only while the body's listener is non-null.
                progressManager$$ExternalSyntheticLambda1.getClass();
                String str = progressResponseBody.url;
                Map listeners;
                // No lookup happens when the URL is empty or the listener map is null or empty;
                // otherwise the adapter registered for this URL is used, and a URL with no adapter
                // ends the task.
                CalendarGridAdapter calendarGridAdapter = (TextUtils.isEmpty(str) || (listeners = WallpaperDownloader.listeners) == null || listeners.size() == 0) ? null : (CalendarGridAdapter) listeners.get(str);
                if (calendarGridAdapter != null) {
                    // Float percent of bytes over length: 512 of 2048 bytes gives 0.25 * 100 = 25.
                    // A content length of 0 with bytes read gives infinity, which the int cast
                    // turns into Integer.MAX_VALUE, so it counts as finished.
                    int progress = (int) ((bytesRead * 1.0f) / ((float) contentLength) * 100.0f);
                    if (progress >= 100) {
                        finished = 1;
                    }
                    calendarGridAdapter.setProgress(progress);
                    if (finished != 0 && !TextUtils.isEmpty(str)) {
                        // Dropping the entry at 100 percent means later progress for this URL no
                        // longer reaches the adapter.
                        WallpaperDownloader.listeners.remove(str);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int defaultTabIndex = MineThemeTabView.DEFAULT_INDEX;
                ((MineThemeTabView) obj).dismissDialogAndRefresh();
                return;
            case 2:
                int defaultIndex = MineThemeView.DEFAULT_INDEX;
                ((MineThemeView) obj).onThemeApplied();
                return;
            case 3:
                // Builds three composites, each stacked on a freshly decoded os_switch_item_bg:
                // four layers with the control icons, three with the search icons, and two with
                // the notify icon. Each non-null result is posted back to the ImageHolder, and a
                // null composite is skipped.
                ImageHolder imageHolder = (ImageHolder) obj;
                Bitmap background = BitmapFactory.decodeResource(imageHolder.getResources(), R.drawable.os_switch_item_bg);
                Bitmap firstIcon = BitmapFactory.decodeResource(imageHolder.getResources(), R.drawable.os_switch_control_icon_1);
                Bitmap secondIcon = BitmapFactory.decodeResource(imageHolder.getResources(), R.drawable.os_switch_control_icon_2);
                Bitmap thirdIcon = BitmapFactory.decodeResource(imageHolder.getResources(), R.drawable.os_switch_control_icon_3);
                ArrayList arrayList = new ArrayList();
                arrayList.add(background);
                arrayList.add(firstIcon);
                arrayList.add(secondIcon);
                arrayList.add(thirdIcon);
                Bitmap composite = imageHolder.composite(arrayList);
                if (composite != null) {
                    imageHolder.post(new WallpaperEntry(imageHolder, composite, finished));
                }
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(BitmapFactory.decodeResource(imageHolder.getResources(), R.drawable.os_switch_item_bg));
                arrayList2.add(BitmapFactory.decodeResource(imageHolder.getResources(), R.drawable.os_switch_search_icon_1));
                arrayList2.add(BitmapFactory.decodeResource(imageHolder.getResources(), R.drawable.os_switch_search_icon_2));
                Bitmap composite2 = imageHolder.composite(arrayList2);
                if (composite2 != null) {
                    imageHolder.post(new WallpaperTask(1, imageHolder, composite2));
                }
                ArrayList arrayList3 = new ArrayList();
                arrayList3.add(BitmapFactory.decodeResource(imageHolder.getResources(), R.drawable.os_switch_item_bg));
                arrayList3.add(BitmapFactory.decodeResource(imageHolder.getResources(), R.drawable.os_switch_notify_icon_1));
                Bitmap composite3 = imageHolder.composite(arrayList3);
                if (composite3 != null) {
                    imageHolder.post(new WallpaperEntry(imageHolder, composite3, 1));
                    return;
                }
                return;
            case 4:
                FolderSuperConfigActivity folderSuperConfigActivity = (FolderSuperConfigActivity) obj;
                folderSuperConfigActivity.initData();
                // Hides the loading view once the data has been initialised.
                folderSuperConfigActivity.getBinding().loading.setVisibility(View.GONE);
                return;
            case 5:
                OsClockWidgetView osClockWidgetView = (OsClockWidgetView) obj;
                int[] center = new int[2];
                osClockWidgetView.getLocationInWindow(center);
                // The center in window coordinates is the location plus half the size: a view at
                // (100, 200) sized 300 by 150 gives (250, 275).
                center[0] = (osClockWidgetView.getWidth() / 2) + center[0];
                center[1] = (osClockWidgetView.getHeight() / 2) + center[1];
                // only refresh while the view's center lies on screen
                if (center[0] > 0 && center[0] <= osClockWidgetView.screenWidth && center[1] > 0 && center[1] <= osClockWidgetView.screenHeight) {
                    osClockWidgetView.post(osClockWidgetView.updateTask);
                    return;
                }
                return;
            case 6:
                // Same on-screen center test as kind 5, for the 4x4 clock view; the update is
                // posted only when the center lies within (0, screenWidth] by (0, screenHeight].
                OsClock4x4WidgetView osClock4x4WidgetView = (OsClock4x4WidgetView) obj;
                int[] center4x4 = new int[2];
                osClock4x4WidgetView.getLocationInWindow(center4x4);
                center4x4[0] = (osClock4x4WidgetView.getWidth() / 2) + center4x4[0];
                center4x4[1] = (osClock4x4WidgetView.getHeight() / 2) + center4x4[1];
                if (center4x4[0] > 0 && center4x4[0] <= osClock4x4WidgetView.screenWidth && center4x4[1] > 0 && center4x4[1] <= osClock4x4WidgetView.screenHeight) {
                    osClock4x4WidgetView.post(osClock4x4WidgetView.updateTask);
                    return;
                }
                return;
            case 7:
                ((PreviewSurfaceRenderer) obj).destroy();
                return;
            case 8:
                ((SurfaceControlViewHost) obj).release();
                return;
            case 9:
                ((PreviewContext) obj).onDestroy();
                return;
            case 10:
                ((TimeChangeListener) obj).onDateChange();
                return;
            default:
                ((BackupDialogListener) obj).onWallpaperChange();
                return;
        }
    }
}
