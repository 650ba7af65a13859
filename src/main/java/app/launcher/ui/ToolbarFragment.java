/*
 * Abstract fragment built on BottomActionBarFragment that makes the bar's back button visible
 * before the base class wires its click, and that reports every toolbar menu click as unhandled.
 */
package app.launcher.ui;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.android.wallpaper.widget.BottomActionBar;
import com.model.s10.launcher.R;

public abstract class ToolbarFragment extends BottomActionBarFragment implements Toolbar.OnMenuItemClickListener {
    public Toolbar toolbar;
    public TextView title;

    @Override // app.launcher.ui.BottomActionBarFragment
    public final void attachActionBar(BottomActionBar bottomActionBar) {
        // Made visible before super wires its click listener.
        bottomActionBar.findViewById(R.id.action_back).setVisibility(View.VISIBLE);
        super.attachActionBar(bottomActionBar);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        BaseFragment baseFragment = (BaseFragment) context;
    }

    @Override // android.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false tells the toolbar this listener did not handle the click.
        return false;
    }
}
