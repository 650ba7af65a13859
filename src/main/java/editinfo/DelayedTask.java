package editinfo;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** Keeps the text selection menu (cut, copy, paste, ...) off the icon name field. */
public final class DelayedTask implements ActionMode.Callback {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
