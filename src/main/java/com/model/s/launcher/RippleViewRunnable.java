package com.model.s.launcher;

import android.view.View;

/**
 * Runnable chosen by kind, like ClingRunnable: kind 0 is posted 100 ms after a store ripple ends
 * (WorkspaceListener). No file tells what the kind runs after the ripple, so no kind runs anything.
 */
final class RippleViewRunnable implements Runnable {
    final int kind;
    final Object target;
    final View view;

    RippleViewRunnable(int kind, Object target, View view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
