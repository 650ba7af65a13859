/*
 * Reads the tapped AppInfo from the adapter and passes it, with the search's launcher, to
 * TNineAppSearch$2.startApp, the same start path that the T9 grid uses.
 */
package com.model.s.launcher;

import android.view.View;
import android.widget.AdapterView;

/** Starts the app tapped in the quick search grid. */
final class QuickAppSearch$3 implements AdapterView.OnItemClickListener {
    final QuickAppSearch search;

    QuickAppSearch$3(QuickAppSearch search) {
        this.search = search;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo info = (AppInfo) parent.getItemAtPosition(position);
        TNineAppSearch$2.startApp(QuickAppSearch.getLauncher(search), info);
    }
}
