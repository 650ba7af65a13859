/*
 * Window insets arrive at onApplyWindowInsets, which copies the system bars' top inset into the
 * toolbar container's top padding and their bottom inset into the list's bottom padding. The other
 * padding sides keep their current values.
 */
package com.model.s.launcher.setting.pref;

import android.view.View;
import android.widget.ListView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps a nested settings screen's toolbar below the status bar and its list above the navigation bar. */
final class LibrarySettingActivity$5 implements OnApplyWindowInsetsListener {
    final LibrarySettingActivity activity;
    final View toolbarContainer;
    final ListView listView;

    LibrarySettingActivity$5(LibrarySettingActivity activity, View toolbarContainer, ListView listView) {
        this.activity = activity;
        this.toolbarContainer = toolbarContainer;
        this.listView = listView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The top padding is replaced rather than added to, so a second inset pass sets the same
        // value instead of stacking.
        toolbarContainer.setPadding(toolbarContainer.getPaddingLeft(), bars.top,
                toolbarContainer.getPaddingRight(), toolbarContainer.getPaddingBottom());
        listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(),
                listView.getPaddingRight(), bars.bottom);
        // The insets go back unchanged, not consumed, so views below this one still receive them.
        return insets;
    }
}
