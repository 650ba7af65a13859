package com.model.s.launcher;

/**
 * Runnable chosen by kind, like ClingRunnable: kind 10 is posted by WorkspaceListener once the
 * welcome terms are accepted. It is handed only that listener, whose view is private to it, and
 * no file tells what the kind runs, so no kind runs anything.
 */
final class FolderIconRunnable implements Runnable {
    final Object target;
    final int kind;

    FolderIconRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
