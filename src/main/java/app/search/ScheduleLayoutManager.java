package app.search;

import android.content.Context;

import app.ticker.RippleCompleteListener;

import com.example.search.SearchActivity;
import com.example.search.view.RippleView;

/**
 * A ripple of the search widget, picked by kind (target the SearchWidgetView, extra its context).
 * Kind 0: the search field's ripple has ended, so the search page opens with the keyboard.
 */
public final class ScheduleLayoutManager implements RippleCompleteListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ScheduleLayoutManager(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onComplete(RippleView view) {
        if (kind == 0) {
            SearchActivity.startSearch((Context) extra, true, false);
        }
    }
}
