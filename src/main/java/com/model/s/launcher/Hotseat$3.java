/*
 * A second multiplexed click listener: `mode` picks a branch, and each branch casts `target` to
 * the class it needs. Branches start voice input and return chosen apps from an app-picker
 * activity according to its return type. Others open the app chooser for a dock gesture, cancel
 * app selection, and remove an overlay view. The rest move a tapped app from the selected to the
 * unselected list, switch pages from a page-indicator marker, start a purchase, and confirm the
 * default-launcher dialog. Nothing is shared between clicks except the two final fields.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.model.s.launcher.gesture.AppChooserActivity;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

final class Hotseat$3 implements View.OnClickListener {
    /**
     * Chooses the branch. Values without a case, including negatives, run the Workspace default.
     */
    public final int mode;
    /**
     * Must be an instance of the class that the branch for `mode` casts to.
     */
    final Object target;


    public Hotseat$3(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (mode) {
            case 0:
                // Voice input only starts when the Hotseat's host is a full Launcher.
                if (((Hotseat)target).mLauncher instanceof Launcher) {
                    ((Launcher) ((Hotseat)target).mLauncher).startVoice();
                }
                return;
            case 1:
                ABCChoseAppsActivity activity = (ABCChoseAppsActivity) target;
                int mReturnType = activity.getReturnType(activity);
                // The activity's return type decides how the chosen apps are returned. A type with
                // no case here sets no result and still reaches finish().
                switch (mReturnType) {
                    case 33:
                        activity.returnAppsJsonString();
                        break;
                    case 34:
                    case 35:
                    case 36:
                        ArrayList<ComponentName> apps = activity.mSelectApps;
                        // Return types 34 to 36 need at least two chosen apps. With fewer, a toast
                        // is shown and the method returns before finish(), so the user can keep
                        // choosing.
                        if (apps != null && apps.size() >= 2) {
                            if (activity.mSelectApps == null) {
                                activity.setResult(Activity.RESULT_CANCELED);
                            } else {
                                Intent data = new Intent();
                                // Chosen components go back under "intent_key_apps" with
                                // RESULT_OK.
                                data.putParcelableArrayListExtra("intent_key_apps", activity.mSelectApps);
                                activity.setResult(Activity.RESULT_OK, data);
                            }
                        } else {
                            Toast.makeText(activity,R.string.new_drawer_folder_limit,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    case 69:
                        activity.returnAppsJsonString();
                        break;
                    case 68:
                        activity.returnAppsStr();
                        break;
                    case 72:
                        ArrayList<ComponentName> apps2 = activity.mSelectApps;
                        // Return type 72 needs at least one chosen app. With none, it returns
                        // silently without a toast or finish().
                        if (apps2 == null || apps2.size() < 1) {
                            return;
                        }
                        if (activity.mSelectApps == null) {
                            activity.setResult(Activity.RESULT_CANCELED);
                        } else {
                            Intent data3 = new Intent();
                            data3.putParcelableArrayListExtra(
                                    "intent_key_apps", activity.mSelectApps);
                            activity.setResult(Activity.RESULT_OK, data3);
                        }
                        break;
                    case 71:
                        activity.returnAppsStr();
                        break;
                }
                // Every return type that did not return early ends here, so the picker closes
                // after its result (or no result) is set.
                activity.finish();
                return;
            case 2:
                AppChooserActivity.showAppChooserAcivity(DockGesturesInfo.getLauncher((DockGesturesInfo) target), null, 3);
                return;
            case 3:
                IOSSelectUsedAppsActivity selectUsedAppsActivity = (IOSSelectUsedAppsActivity) target;
                // Cancelling sets RESULT_CANCELED before finishing, so the caller can tell it
                // apart from a confirmation.
                selectUsedAppsActivity.setResult(Activity.RESULT_CANCELED);
                selectUsedAppsActivity.finish();
                break;
            case 4:
                Launcher$3 layoutCallback = (Launcher$3) target;
                // The overlay is removed only while its parent is a ShortcutAndWidgetContainer.
                // The removal is done through the layout parent captured by the Launcher$3
                // callback.
                if (layoutCallback.this$0.getOverlayView(layoutCallback.this$0).getParent() != null 
                    && layoutCallback.this$0.getOverlayView(layoutCallback.this$0).getParent() instanceof ShortcutAndWidgetContainer) {
                    layoutCallback.val$layoutParent.removeView(layoutCallback.this$0.getOverlayView(layoutCallback.this$0));
                }
                return;
            case 5:
                // the prime screen is opened by class name while it is not built
                try {
                    ((LauncherSetting) target).startActivity(new Intent().setClassName((LauncherSetting) target,
                            "com.model.s.launcher.ABCPrimeFeaturesPrefActivity"));
                } catch (android.content.ActivityNotFoundException ignored) {
                }
                break;
            case 6:
                Object tag = v.getTag();
                // Only views tagged with an AppInfo respond; other views are ignored.
                if (tag instanceof AppInfo) {
                    IOSSelectUsedAppsActivity iosSelectUsedAppActivity = ((MostUsedListAdapter)target).mCallback;
                    AppInfo info = (AppInfo) tag;
                    // remove() returns false when the app was not in `select`, so a repeated click
                    // on an unselected app changes nothing.
                    if (iosSelectUsedAppActivity.select.remove(info.componentName)) {
                        ArrayList<AppInfo> selectedInfos1 = iosSelectUsedAppActivity.selectedInfos;
                        selectedInfos1.indexOf(info);
                        // The app moves from the selected list to the unselected list, so both
                        // adapters must be refreshed below.
                        iosSelectUsedAppActivity.unselectedInfos.add(info);
                        selectedInfos1.remove(info);
                        String format = iosSelectUsedAppActivity.getResources().getString(R.string.guide_select_most_used_apps_select);
                        // The counter label shows the new selected count. It turns red when the
                        // count drops below the minimum, and otherwise uses a fixed opaque color.
                        iosSelectUsedAppActivity.selectAppsNumber.setText(String.format(format, selectedInfos1.size()));
                        if (selectedInfos1.size() < IOSSelectUsedAppsActivity.mMinSelected) {
                            iosSelectUsedAppActivity.selectAppsNumber.setTextColor(Color.RED);
                        } else {
                            iosSelectUsedAppActivity.selectAppsNumber.setTextColor(0xFF42A5F5);
                        }
                        // The newly appended app is sorted back into place by app name before both
                        // lists are redrawn.
                        Collections.sort(iosSelectUsedAppActivity.unselectedInfos, LauncherModel.getAppNameComparator());
                        iosSelectUsedAppActivity.selectedAdapter.notifyDataSetChanged();
                        iosSelectUsedAppActivity.unselectedAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 7:
                ((OSAppLibraryLayout)target).showSearch(true);
                return;
            case 8:
                PageIndicator pageIndicator = (PageIndicator) target;
                // The old page index is read before mCurrentPage is overwritten, so
                // setActiveMarker can deactivate the previous marker.
                int prePageIndex = pageIndicator.getPagedView(pageIndicator).mCurrentPage;
                // The tapped view must be one of the indicator's markers. Its position in the
                // marker list becomes the target page for the index, the marker and the scroll.
                pageIndicator.getPagedView(pageIndicator).mCurrentPage = pageIndicator.getMarkers(pageIndicator).indexOf(v);
                pageIndicator.setActiveMarker(pageIndicator.getMarkers(pageIndicator).indexOf(v), prePageIndex);
                pageIndicator.getPagedView(pageIndicator).moveToScreen(pageIndicator.getMarkers(pageIndicator).indexOf(v));
                return;
            case 9:
                PrimeActivityShow primeActivityShow = (PrimeActivityShow) target;
                // Nothing happens without a billing manager. A user who is already prime only gets
                // a toast, and no purchase starts.
                if (primeActivityShow.mBillingManager != null) {
                    if (UIUtil.isPrimeUser(primeActivityShow)) {
                        Toast.makeText(primeActivityShow,R.string.prime_user,Toast.LENGTH_SHORT).show();
                    } else {
                        primeActivityShow.mBillingManager.purchase("s_launcher_pro_onetime_buy");
                    }
                }
                return;
            case 10:
                SetDefaultLauncherDialog setDefaultLauncherDialog = (SetDefaultLauncherDialog) target;
                if (setDefaultLauncherDialog.getListener(setDefaultLauncherDialog) != null){
                    // The listener must be a Launcher$15. Its captured dialog is dismissed first,
                    // and then the default-launcher preference flow starts from the Launcher it
                    // belongs to.
                    Launcher$15 defaultListener = (Launcher$15) setDefaultLauncherDialog.getListener(setDefaultLauncherDialog);
                    defaultListener.val$dialog.dismiss();
                    LauncherSetting.makeDefaultLauncherPre(defaultListener.this$0);
                }
                return;
            default:
                ((Workspace)target).enterOverviewMode(false);
                return;
        }
    }
}
