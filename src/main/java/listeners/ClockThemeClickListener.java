package listeners;

import android.view.View;

import app.task2.ClockThemeAdapter;
import app.task2.ClockThemeItem;

/**
 * A tap on a row of the clock theme list (the adapter passes kind 2, a theme row): the theme at
 * position becomes the chosen one on the clock style screen, and the list marks it alone as applied.
 * It is stored when the screen confirms.
 */
public final class ClockThemeClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final ClockThemeAdapter adapter;

    public ClockThemeClickListener(int position, int kind, ClockThemeAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.items == null || position < 0 || position >= adapter.items.size()) {
            return;
        }
        ClockThemeItem chosen = (ClockThemeItem) adapter.items.get(position);
        for (Object item : adapter.items) {
            ((ClockThemeItem) item).isApplied = item == chosen;
        }
        if (adapter.activity != null) {
            adapter.activity.themeChanged = !chosen.key.equals(adapter.activity.themeKey);
            adapter.activity.themeKey = chosen.key;
        }
        adapter.notifyDataSetChanged();
    }
}
