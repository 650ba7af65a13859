package com.model.s.launcher;

import android.view.View;

/**
 * Posted on the drag layer when a folder has opened (Folder$6 type 2, type 0 here): moves the
 * focus to the folder's first app, so that keys and accessibility start inside the folder.
 */
final class FolderPostRunnable implements Runnable {
    public final int mType;
    final Object owner;

    FolderPostRunnable(Object owner, int type) {
        this.owner = owner;
        mType = type;
    }

    @Override
    public void run() {
        Folder folder = ((Folder$6) owner).mHost;
        View first = folder.mFolderPagedView.getChildCount() > 0 ? folder.mFolderPagedView.getChildAt(0) : null;
        if (first != null) {
            first.requestFocus();
        }
    }
}
