package com.model.s.launcher.guide;

import android.view.View;

/**
 * The guide's "go" button: hands the click to the host activity (which applies the picked theme)
 * once the fragment has copied its bundled themes; before that the click does nothing.
 */
final class ThemeSelectFragment$GotoListener implements View.OnClickListener {
    final ThemeSelectFragment fragment;
    final View.OnClickListener host;

    ThemeSelectFragment$GotoListener(ThemeSelectFragment fragment, View.OnClickListener host) {
        this.fragment = fragment;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (ThemeSelectFragment.isLoaded(fragment)) {
            host.onClick(v);
        }
    }
}
