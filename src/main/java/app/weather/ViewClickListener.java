package app.weather;

import android.content.Context;
import android.view.View;

import app.util3.LauncherUtils;

/** Clicks that need only a context. Kind 1: the theme feed's floating button opens the theme search. */
public final class ViewClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public ViewClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            LauncherUtils.openThemeSearch(context, "theme");
        }
    }
}
