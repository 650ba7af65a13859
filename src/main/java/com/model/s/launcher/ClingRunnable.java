package com.model.s.launcher;

/**
 * Runnable chosen by kind, like Cling$1: kinds 15 to 18 (ActionClickListener's search-bar,
 * weather, blueprint and notice hints) and 20 (WorkspaceListener, once the welcome terms are
 * accepted). The hint views that these kinds would show are not among this program's files, so
 * every kind runs nothing.
 */
final class ClingRunnable implements Runnable {
    final Object target;
    final int kind;

    ClingRunnable(Object target, int kind) {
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
