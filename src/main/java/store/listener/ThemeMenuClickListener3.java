package store.listener;

import android.view.View;

import store.ui.MineThemeAdapter;

/**
 * A tap on a theme of the "mine" theme list (kind 3, set by MineThemeAdapter on each theme's
 * picture): the list's tab view handles it as a tap on that position (MineThemeTabView.onThemeClick).
 */
public final class ThemeMenuClickListener3 implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public ThemeMenuClickListener3(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((MineThemeAdapter) target).tabView.onThemeClick(position);
        }
    }
}
