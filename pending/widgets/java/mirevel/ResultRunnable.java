package mirevel;

import app.sidebar.SuggestionsWidget;

/**
 * Hands a finished load to its view on the view's own queue; kind picks the view. Kind 16 (the
 * sidebar's suggestions card, SuggestionsLoadTask): the recent and more lists are shown, and the
 * card counts as loaded once the load found at least one entry (so an empty result is tried again
 * on the next attach).
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Integer count;
    public final Object target;

    public ResultRunnable(int kind, Integer count, Object target) {
        this.kind = kind;
        this.count = count;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 16) {
            return;
        }
        SuggestionsWidget widget = (SuggestionsWidget) target;
        widget.loaded = count != null && count > 0;
        widget.recentAdapter.items = widget.recentItems;
        widget.recentAdapter.notifyDataSetChanged();
        widget.allAdapter.items = widget.moreItems;
        widget.allAdapter.notifyDataSetChanged();
    }
}
