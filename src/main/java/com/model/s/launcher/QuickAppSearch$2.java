package com.model.s.launcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the search field of a quick search panel: every change becomes the new query and the
 * loader (id 0) is restarted. Mode 0 serves QuickAppSearch, mode 1 TNineAppSearch.
 */
final class QuickAppSearch$2 implements TextWatcher {
    final Object owner;
    final int mode;

    QuickAppSearch$2(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s == null ? "" : s.toString();
        if (mode == 0) {
            QuickAppSearch search = (QuickAppSearch) owner;
            QuickAppSearch.setQuery(search, query);
            QuickAppSearch.getLoaderManager(search).restartLoader(0, null, search);
        } else {
            TNineAppSearch search = (TNineAppSearch) owner;
            TNineAppSearch.setQuery(search, query);
            TNineAppSearch.getLoaderManager(search).restartLoader(0, null, search);
        }
    }
}
