/*
 * Click handlers for many unrelated screens are packed into this one listener class. The `mode`
 * value picks a branch, and each branch casts the stored `target` to its own class and acts on it.
 * Examples are starting a search, toggling a checkbox, finishing a guide or app-selection activity
 * with a result, toggling a loading wave, killing the process and dismissing a dialog. There is no
 * shared state beyond the two final fields, and each click runs exactly one branch.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.model.s.launcher.gesture.AppChooserActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

final class Hotseat$2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 10 have their own cases, and every other value
     * falls to the Workspace default.
     */
    public final int mode;
    /**
     * The cast differs per mode, so the creator must pair each mode with the matching target
     * class, or onClick throws ClassCastException.
     */
    final Object target;


    public Hotseat$2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (mode) {
            case 0:
                // The search request is only made when the Hotseat's host context is a full
                // Launcher; under any other host the click does nothing.
                if (((Hotseat)target).mLauncher instanceof Launcher) {
                    ((Launcher) ((Hotseat)target).mLauncher).onSearchRequested();
                }
                return;
            case 1:
                ABCChoseAppsActivity chooseAppsActivity = (ABCChoseAppsActivity)target;
                if (chooseAppsActivity.getCheckBox(chooseAppsActivity) != null) {
                    // A null checkbox means there is nothing to toggle, so the click is ignored.
                    // Otherwise the checked state is flipped.
                    chooseAppsActivity.getCheckBox(chooseAppsActivity).setChecked(!chooseAppsActivity.getCheckBox(chooseAppsActivity).isChecked());
                }
                break;
            case 2:
                AppChooserActivity.showAppChooserAcivity(DockGesturesInfo.getLauncher((DockGesturesInfo) target), null, 4);
                return;
            case 3:
                Launcher launcher =  (Launcher)FolderExpandLayout.getLauncher(((FolderExpandLayout.Adapter)target).folderExpandLayout);
                launcher.onClick(FolderExpandLayout.getTargetView(((FolderExpandLayout.Adapter)target).folderExpandLayout));
                break;
            case 4:
                ((IOSGuideFragmentFour)target).getActivity().setResult(0);
                ((IOSGuideFragmentFour)target).getActivity().finish();
                break;
            case 5:
                IOSSelectUsedAppsActivity selectUsedAppsActivity = (IOSSelectUsedAppsActivity) target;
                // Confirmation is refused with a toast, and the activity stays open, in two cases:
                // when the selected list is empty, or when it has reached the minimum while
                // selectedInfos is still below it. The toast text is formatted with the minimum
                // count.
                if (selectUsedAppsActivity.getSelectedList(selectUsedAppsActivity).size() == 0 ||
                        (selectUsedAppsActivity.getSelectedList(selectUsedAppsActivity).size() >= IOSSelectUsedAppsActivity.mMinSelected && selectUsedAppsActivity.selectedInfos.size() < IOSSelectUsedAppsActivity.mMinSelected)) {
                    Toast.makeText(selectUsedAppsActivity.getApplicationContext(),selectUsedAppsActivity.getResources().getString(R.string.guide_select_more, IOSSelectUsedAppsActivity.mMinSelected),Toast.LENGTH_SHORT).show();
                    return;
                }
                // The result is set before finish() so the calling activity receives it. The apps
                // in `select` are passed under "selected_apps".
                Intent result = new Intent();
                result.putParcelableArrayListExtra("selected_apps", selectUsedAppsActivity.select);
                selectUsedAppsActivity.setResult(Activity.RESULT_OK, result);
                // Only when unselected apps are not kept and the OS14 flag is set, the unselected
                // apps are saved. Each component's short string is joined with ";" into one
                // settings value. For two apps this gives "{a/.A};{b/.B};", with a trailing
                // separator.
                if (!selectUsedAppsActivity.keepsUnselectedApps(selectUsedAppsActivity) && Utilities.IS_OS14_LAUNCHER) {
                    StringBuffer buffer = new StringBuffer();
                    for (AppInfo appInfo : selectUsedAppsActivity.unselectedInfos) {
                        buffer.append(appInfo.componentName.toShortString()).append(";");
                    }
                    String value = buffer.toString();
                    SettingData.setOS14RemoveAppsComponentName(selectUsedAppsActivity.getApplicationContext(), value);
                }
                selectUsedAppsActivity.finish();
                break;
            case 6:
                LauncherLoadingRippleBackground loadingBackground = (LauncherLoadingRippleBackground) target;
                // The stored flag records whether the wave is showing. It is updated after each
                // start or clear so that the next click does the opposite.
                if (loadingBackground.isWaveShowing(loadingBackground)) {
                    loadingBackground.clearWaveAnimation();
                    loadingBackground.setWaveShowing(loadingBackground, false);
                } else {
                    loadingBackground.showWaveAnimation();
                    loadingBackground.setWaveShowing(loadingBackground, true);
                }
                break;
            case 7:
                LauncherLoadingTermsView launcherLoadingTermsView = (LauncherLoadingTermsView) target;
                launcherLoadingTermsView.getActivity(launcherLoadingTermsView).finish();
                break;

            case 8:
                // The analytics agent is notified first, because killing the own process ends
                // execution and nothing after it runs.
                MobclickAgent.onKillProcess(((LauncherStateTransitionAnimation$1) target).this$0.mLauncher);
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case 9:
                ParallelSpaceTipsDialog tipsDialog = (ParallelSpaceTipsDialog) target;
                // The dialog's listener is expected to be a Launcher$16, whose captured dialog is
                // dismissed. A null listener leaves the dialog open.
                if (tipsDialog.getListener(tipsDialog) != null){
                    ((Launcher$16) tipsDialog.getListener(tipsDialog)).val$dialog.dismiss();
                }
                break;
            case 10:
                PrimeActivityShow primeActivityShow = (PrimeActivityShow) target;
                primeActivityShow.finish();
                break;
            default:
                ((Workspace)target).addEmptyScreenBeforeSpecialScreen();
                return;
        }
    }
}
