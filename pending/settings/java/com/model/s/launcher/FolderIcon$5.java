package com.model.s.launcher;

/**
 * A delayed step, picked by kind. Kind 15: the purchase did not answer within its time, so the
 * prime screen's loading dialog closes.
 */
final class FolderIcon$5 implements Runnable {
    final Object target;
    final int kind;

    FolderIcon$5(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            PrimeSubsectionActivity.dismissLoadingDialog((PrimeSubsectionActivity) target);
        }
    }
}
