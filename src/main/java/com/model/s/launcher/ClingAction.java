package com.model.s.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * Runnable chosen by kind, for the launcher's runnables that hand themselves over as target.
 * Kind 13 (LauncherAction 7, on its own thread once every icon's new cell is written to the
 * database) loads the home screen again on the main thread, so the pages show the new order.
 * Kind 12 (FolderShortcutRemovalRunnable, once the workspace is ready) and any other kind run
 * nothing: the folder was already changed in place.
 */
final class ClingAction implements Runnable {
    final Object target;
    final int kind;

    ClingAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                LauncherAppState app = LauncherAppState.getInstanceNoCreate();
                if (app == null) {
                    break;
                }
                LauncherModel model = app.getModel();
                new Handler(Looper.getMainLooper()).post(model::startLoader);
                break;
            }
            default:
                break;
        }
    }
}
