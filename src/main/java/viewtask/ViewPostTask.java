package viewtask;

import com.welrovan.theme.store.MineThemeView;

/**
 * Work posted to the "mine" theme page once something it started has finished. Kind 2 follows a
 * wallpaper being applied: the page closes its progress dialog, says so and refreshes its list.
 */
public final class ViewPostTask implements Runnable {
    public final MineThemeView view;
    public final int kind;

    public ViewPostTask(MineThemeView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            view.onThemeApplied();
        }
    }
}
