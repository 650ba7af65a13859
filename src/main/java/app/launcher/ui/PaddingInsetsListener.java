/*
 * Sets the view's top padding to zero while keeping left, right and bottom, then consumes the
 * system window insets so they are not passed on to child views.
 */
package app.launcher.ui;

import android.view.View;
import android.view.WindowInsets;

public final class PaddingInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsets.consumeSystemWindowInsets();
    }
}
