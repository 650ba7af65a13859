package com.model.s.launcher;

import android.view.View;

/**
 * Long-press listener by mode; the same listener as LauncherOnLongClickListener.kt, which can't be
 * built yet (it needs FolderExpandLayout and ActionRunnable). Only the mode that built code uses is
 * here: mode 2, a long press on the quick search's delete key, empties the search field.
 */
final class Launcher$45 implements View.OnLongClickListener {
    final Object this$0;
    final int mode;

    Launcher$45(Object target, int mode) {
        this.this$0 = target;
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View v) {
        if (mode == 2) {
            QuickAppSearch.getSearchText((QuickAppSearch) this$0).setText("");
        }
        return false;
    }
}
