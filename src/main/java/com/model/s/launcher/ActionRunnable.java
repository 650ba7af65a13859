/*
 * Runs one deferred action chosen by an integer code, and the code fixes which type the target
 * object must be. Codes 0 to 5 cast the target to a specific class and then open launcher
 * settings, open system settings, initialise UMConfigure, dispatch a drag bitmap or open the
 * hidden-apps picker. Any other code treats the target as an ActionCallback.
 */
package com.model.s.launcher;

import com.model.s.launcher.util.UIUtil;
import com.umeng.commonsdk.UMConfigure;

import reward.ActionCallback;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run; the caller must pair it with a target of the type that branch
     * casts to, or run throws ClassCastException.
     */
    public final int action;

    public final Object target;

    public ActionRunnable(Object target, int action) {

        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (action) {

            case 0:

                LauncherSetting.startLauncherSetting(((Launcher$39) target).this$0);
                break;

            case 1:

                UIUtil.startSystemSettings((Launcher) ((Launcher$45) target).this$0);
                break;

            case 2:

                UMConfigure.init(LauncherLoadingTermsView.getHostContext(
                        (LauncherLoadingTermsView) ((Workspace$25$8) target).this$1)
                        .getApplicationContext(), 1, null);
                break;

            case 3:

                DragView.dispatchBitmap((DragView) target);
                break;

            case 4:

                EditModePagedView.openHiddenAppsPicker((EditModePagedView) target);
                break;

            case 5:

                UMConfigure.init((LauncherApplication) target, 1, null);
                break;

            default:

                // Every code outside 0 to 5 arrives here, so the target must be an ActionCallback
                // or null; a null target does nothing, and a target of another type fails the
                // cast.
                ActionCallback callback = (ActionCallback) target;

                if (callback != null) {

                    callback.onAdReward();
                }

                break;
        }
    }
}
