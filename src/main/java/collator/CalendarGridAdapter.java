/*
 * Made with a nav-bar flag and the activity, it forwards each inset dispatch to
 * ToolbarActivity.applyInsets with both.
 */
package collator;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.midelor.ToolbarActivity;

/** Hands the window insets to ToolbarActivity.applyInsets for the activity's registered views. */
public final class CalendarGridAdapter implements OnApplyWindowInsetsListener {
    public final boolean includeNavBar;
    public final ToolbarActivity activity;

    public CalendarGridAdapter(boolean includeNavBar, ToolbarActivity activity) {
        this.includeNavBar = includeNavBar;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ToolbarActivity.applyInsets(includeNavBar, activity, view, insets);
        // The insets come back unchanged rather than consumed, so the dispatch can go on to other
        // views as well.
        return insets;
    }
}
