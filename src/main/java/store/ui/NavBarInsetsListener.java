/*
 * Pads a view by the navigation bar's left, right and bottom insets, with the top set to zero.
 */
package store.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class NavBarInsetsListener
        implements OnApplyWindowInsetsListener {

    public NavBarInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

        // 只设置左、右、底部边距，顶部不设时为0
        v.setPadding(
                navBars.left,
                0,
                navBars.right,
                navBars.bottom
        );

        // The insets are returned unchanged, so child views still receive them.
        return insets;
    }

}
