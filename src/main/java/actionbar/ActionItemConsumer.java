package actionbar;

import android.view.View;

import com.android.wallpaper.widget.BottomActionBar;

import java.util.Set;
import java.util.function.Consumer;

/**
 * Run over the bar's action types: shows the action's view when its type is one of the given
 * types, and hides it otherwise.
 */
public final class ActionItemConsumer implements Consumer {
    public final BottomActionBar bar;
    public final Set types;

    public ActionItemConsumer(BottomActionBar bar, Set types) {
        this.bar = bar;
        this.types = types;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        View view = bar.actionMap.get(obj);
        if (view != null) {
            view.setVisibility(types.contains(obj) ? View.VISIBLE : View.GONE);
        }
    }
}
