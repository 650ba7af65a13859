/*
 * Turns a tap into a search chosen by mode. Mode 0 plays haptic feedback on the tapped view and
 * then starts voice search. Mode 1 starts the text search, and any other mode starts voice search
 * without feedback.
 */
package app.search;

import android.view.View;

public final class SearchWidgetClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchWidgetView widget;
    public SearchWidgetClickListener(SearchWidgetView widget, int i) {
        this.mode = i;
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                view.performHapticFeedback(1);
                widget.launchVoiceSearch();
                break;
            case 1:
                SearchWidgetView.launchSearch(widget, widget.context);
                break;
            default:
                widget.launchVoiceSearch();
                break;
        }
    }
}
