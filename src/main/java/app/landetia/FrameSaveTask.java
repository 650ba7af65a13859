/*
 * Finishes saving a frame widget from its edit activity. A task of kind 0 only re-posts a kind-1
 * copy to the UI thread, so it can be started from any thread. Kind 1 stores the widget id, frame
 * name and preview photo path under keys derived from the activity's appWidgetId, and logs the
 * activity's event name if it is non-empty. It then deletes the files behind the collected
 * temporary URIs, hides the loading view and finishes the activity.
 */
package app.landetia;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.net.UriKt;

import com.dalnorio.lib.landetia.FrameEditActivity;

import analytics.AnalyticsHelper;
import app.widget2.ErrorLogger;

import java.io.File;
import java.util.Iterator;

public final class FrameSaveTask implements Runnable {
    public final FrameEditActivity activity;
    public final String widgetId;
    /** 0 = re-post itself to the UI thread; any other value = persist prefs and finish */
    public final int kind;

    public FrameSaveTask(FrameEditActivity activity, String widgetId, int kind) {
        this.activity = activity;
        this.widgetId = widgetId;
        this.kind = kind;
    }

    @Override
    public void run() {
        FrameEditActivity activity = this.activity;
        String widgetId = this.widgetId;
        if (kind == 0) {
            activity.runOnUiThread(new FrameSaveTask(activity, widgetId, 1));
            return;
        }
        SharedPreferences wpre = activity.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor wprefEditor = wpre.edit();
        wprefEditor.putString(com.model.s.launcher.PathUtils.makeKey(activity.appWidgetId, "frame_widget_", "_widget_id"), widgetId);
        wprefEditor.putString(com.model.s.launcher.PathUtils.makeKey(activity.appWidgetId, "frame_widget_", "_frame_name"), activity.getFrameBean().getFrame_name());
        wprefEditor.putString(com.model.s.launcher.PathUtils.makeKey(activity.appWidgetId, "frame_widget_", "_photo_path"), activity.getPreviewView().photoPath);
        // apply() updates the in-memory preferences at once and writes to disk later, so finishing
        // the activity does not wait on storage.
        wprefEditor.apply();
        if (activity.eventName.length() > 0) {
            AnalyticsHelper.logEvent(activity, activity.eventName);
        }
        Iterator<Uri> it = activity.tempUris.iterator();
        while (it.hasNext()) {
            Uri tmp = it.next();
            // Each URI is handled on its own, so one that cannot become a file or cannot be
            // deleted is logged and the loop moves on.
            try {
                File f = UriKt.toFile(tmp);
                if (f.exists()) {
                    f.delete();
                }
            } catch (Throwable th) {
                ErrorLogger.capture(th);
            }
        }
        // Touches views, which is why this branch must run on the UI thread.
        activity.getBinding().loadingView.setVisibility(android.view.View.GONE);
        activity.finish();
    }
}
