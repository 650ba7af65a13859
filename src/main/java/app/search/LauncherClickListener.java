/*
 * Turns a tap into a launcher action chosen by mode. Mode 0 opens all apps and any other mode
 * starts a search. Either action happens only when the widget's context is a Launcher.
 */
package app.search;

import android.content.Context;
import android.view.View;

import com.model.s.launcher.Launcher;

public final class LauncherClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchWidgetView widget;
    public LauncherClickListener(SearchWidgetView launcherWidget, int mode) {
        this.mode = mode;
        this.widget = launcherWidget;
    }

    @Override
    public final void onClick(View view) {
        // In mode 0 with a non-Launcher context, neither branch runs and the tap does nothing.
        switch (mode) {
            case 0:
                Context context = widget.context;
                if (context instanceof Launcher) {
                    ((Launcher) context).showAllApps(true, true);
                    break;
                }
                break;
            default:
                SearchWidgetView.launchSearch(widget, widget.context);
                break;
        }
    }
}
