/*
 * Handles the positive button of the dock gestures dialog by rewriting the stored gesture string.
 * Each record in that string holds five "::"-separated fields: item key, direction ("3" up, "4"
 * down), action, app and shortcut intent. The listener drops the dialog item's records from the
 * array parsed when the dialog opened and keeps every other record. It then appends fresh up and
 * down records built from the owner's fields, saves the result, and clears the launcher's
 * reference to the owner before dismissing.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

import com.model.s.launcher.setting.data.SettingData;

import java.util.ArrayList;

final class DockGesturesConfirmListener implements DialogInterface.OnClickListener {
    final DockGesturesInfo owner;
    final String[] gestures;

    public DockGesturesConfirmListener(DockGesturesInfo owner, String[] gestures) {
        this.owner = owner;
        this.gestures = gestures;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DockGesturesInfo dockGesturesInfo = this.owner;
        ItemInfo dockItemInfo = DockGesturesInfo.getItemInfo(dockGesturesInfo);
        String[] dockInfoGestures = this.gestures;
        if (dockInfoGestures != null) {
            // Holds the start offsets, as strings, of this item's up and down records, so the copy
            // loop below can skip them.
            ArrayList<String> removeIndexs = new ArrayList<String>();
            String parseDockInfo = PathUtils.toKey(new StringBuilder(), "", dockItemInfo.id);
            for (int i=0; i<dockInfoGestures.length; i+=5) {
                if (dockInfoGestures[i].equals(parseDockInfo)) {
                    if (dockInfoGestures[i+1].equals("3")) {
                        removeIndexs.add(""+i);
                    } else if (dockInfoGestures[i+1].equals("4")) {
                        removeIndexs.add(""+i);
                    }
                }
            }
            StringBuffer dockIteminfoBuffer = new StringBuffer();
            BitmapDrawable mHomeScreenWallpaper = Launcher.sBackgroundIconBelow;
            // The bound i2 + 4 < length skips the empty last element that a trailing "::" leaves
            // after a split with limit -1; for example, one stored record splits into six
            // elements.
            for (int i2 = 0; i2 + 4 < dockInfoGestures.length; i2 += 5) {
                boolean shouldRemoveIt = false;
                for (int j=0; j<removeIndexs.size(); ++j) {
                    if (removeIndexs.get(j).equals(""+i2)) {
                        shouldRemoveIt = true;
                    }
                }
                if (!shouldRemoveIt && dockInfoGestures.length >= 5) {
                    int i = i2+2;
                    if (!dockInfoGestures[i].equals("0")) {
                        mHomeScreenWallpaper = Launcher.sBackgroundIconBelow;
                    }
                    // Each kept record is written back with a trailing "::", so the string stays a
                    // run of five-field records that the dialog can split again.
                    dockIteminfoBuffer.append(dockInfoGestures[i2]+"::"+dockInfoGestures[i2+1]+"::"+dockInfoGestures[i]+"::"+dockInfoGestures[i2+3]+"::"+dockInfoGestures[i2+4]+"::");
                }
            }
            saveSetPrf(dockIteminfoBuffer);
        } else {
            // With no stored string there is nothing to keep, so the saved value holds only this
            // item's two records.
            StringBuffer dockIteminfoBuffer = new StringBuffer();
            saveSetPrf(dockIteminfoBuffer);
        }
        Launcher launcher = DockGesturesInfo.getLauncher(dockGesturesInfo);
        DockGesturesInfo currentInfo = launcher.dockGesturesInfo;
        if (currentInfo != null) {
            launcher.dockGesturesInfo = null;
        }
        dialogInterface.dismiss();
    }

    private void saveSetPrf(StringBuffer sb) {
        DockGesturesInfo dockGesturesInfo = this.owner;
        if (dockGesturesInfo.upSpinnerSwitch != 0 || dockGesturesInfo.downSpinnerSwitch != 0) {
            BitmapDrawable mHomeScreenWallpaper = Launcher.sBackgroundIconBelow;
        }
        SettingData.setDockIsGuesturesDock(DockGesturesInfo.getLauncher(dockGesturesInfo), true);
        // Appends this item's up record (direction 3), then its down record (4). A null app or
        // intent field is written as the text "null" by string concatenation.
        sb.append(DockGesturesInfo.getItemInfo(dockGesturesInfo).id+"::"+3+"::"+dockGesturesInfo.upSpinnerSwitch+"::"+dockGesturesInfo.upLauncherApp+"::"+dockGesturesInfo.upShortcutIntent+"::"+DockGesturesInfo.getItemInfo(dockGesturesInfo).id+"::"+4+"::"+dockGesturesInfo.downSpinnerSwitch+"::"+dockGesturesInfo.downLauncherApp+"::"+dockGesturesInfo.downShortcutIntent+"::");
        String dockString = sb.toString();
        SettingData.setDockAppUpAndDown(DockGesturesInfo.getLauncher(dockGesturesInfo), dockString);
    }
}
