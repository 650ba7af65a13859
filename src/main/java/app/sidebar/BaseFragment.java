package app.sidebar;

/**
 * The calendar card's steps on the UI thread, by kind. Kind 0: events were found, so the event
 * list loses the top padding that the "no events" row gets (androidx.window.area.b_2 kind 23).
 * Kind 1: the events were read (CalendarWidget.postUiTask), so the event list shows them.
 */
public final class BaseFragment implements Runnable {
    public final CalendarWidget widget;
    public final int kind;

    public BaseFragment(CalendarWidget widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (widget.scheduleView != null) {
                widget.scheduleView.setPadding(widget.scheduleView.getPaddingLeft(), 0,
                        widget.scheduleView.getPaddingRight(), widget.scheduleView.getPaddingBottom());
            }
        } else if (widget.scheduleAdapter != null) {
            widget.scheduleAdapter.notifyDataSetChanged();
        }
    }
}
