package store;

import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;

import store.ui.RippleCompleteListener;

/**
 * A tab of the "mine" screen (MineTabActivity): kind 0 shows the themes page, kind 1 the live
 * wallpapers page, once the tab's ripple ends.
 */
public final class MineTabListener implements RippleCompleteListener {
    public final MineTabActivity activity;
    public final int kind;

    public MineTabListener(MineTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        Object page = kind == 0 ? activity.themeView : activity.liveView;
        int index = activity.pages.indexOf(page);
        if (index >= 0) {
            activity.selectPage(index);
        }
    }
}
