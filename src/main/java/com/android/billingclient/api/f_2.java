package com.android.billingclient.api;

/** Told the page that a paged picker settled on (EditModePagedView.pageChangeCallback). */
public interface f_2 {
    void b(int page);
}
