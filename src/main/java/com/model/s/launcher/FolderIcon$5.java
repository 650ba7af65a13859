package com.model.s.launcher;

/**
 * Follow-up run after a colour change (type 1, owner Folder$5$1 of the drawer's icon-background
 * colour): the drawer is drawn again with the new colour. Kind 15 (owner PrimeSubsectionActivity):
 * the purchase did not answer within its time, so the prime screen's loading dialog closes.
 */
final class FolderIcon$5 implements Runnable {
    public final int mType;
    final Object owner;

    FolderIcon$5(Object owner, int type) {
        this.owner = owner;
        mType = type;
    }

    @Override
    public void run() {
        if (mType == 15) {
            PrimeSubsectionActivity.dismissLoadingDialog((PrimeSubsectionActivity) owner);
            return;
        }
        AppsCustomizeTabHost host = ((AppsCustomizeTabHost$10) ((Folder$5$1) owner).this$1).this$0;
        host.invalidate();
        if (host.mAppsContentView != null) {
            for (int i = 0; i < host.mAppsContentView.getChildCount(); i++) {
                host.mAppsContentView.getChildAt(i).invalidate();
            }
        }
    }
}
