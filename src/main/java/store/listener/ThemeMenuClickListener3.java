package store.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.MineThemeTabView;

import store.ui.MineThemeAdapter;
import store.ui.ThemeMenuClickListener;
import theme.data.ThemeDataBean;

/**
 * A tap on a theme of the "mine" theme list (kind 3, set by MineThemeAdapter on each theme's
 * picture): shows the theme's menu (apply, share, store page), whose choice ThemeMenuClickListener
 * carries out.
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
            MineThemeTabView tabView = ((MineThemeAdapter) target).tabView;
            Context context = tabView.context;
            String theme = ((ThemeDataBean) tabView.themes.get(position)).themeName;
            CharSequence[] items = {context.getString(R.string.theme_apply), context.getString(R.string.btn_share),
                    context.getString(R.string.theme_menu_store_page)};
            new AlertDialog.Builder(context).setTitle(theme)
                    .setItems(items, new ThemeMenuClickListener(tabView, position, theme)).show();
        }
    }
}
