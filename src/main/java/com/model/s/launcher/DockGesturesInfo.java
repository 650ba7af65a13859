/*
 * Builds and shows the dialog in which the user picks swipe-up and swipe-down actions for a dock
 * or folder item, and holds the chosen values until the dialog is confirmed.
 * showDockGesturesDialog reads the stored gesture string and fills the six public up/down fields.
 * It labels the two buttons through setDockSwipeUpSpinner and setDockSwipeDownSpinner, which both
 * call getUpOrDownText. DockGesturesConfirmListener later reads the fields back to save them. The
 * launcher's dockGesturesInfo reference is cleared by that listener and by dismissDialog.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import java.net.URISyntaxException;

public final class DockGesturesInfo {

    /**
     * Created in showDockGesturesDialog; until then both button setters do nothing.
     */
    private ArrayAdapter<CharSequence> adapter;
    private final LayoutInflater layoutInflater;
    private final Launcher mLauncher;
    /**
     * Action index for each direction, plus the app string and shortcut intent URI it uses. The
     * dialog fills these fields and the confirm listener writes them into records.
     */
    public int upSpinnerSwitch = 0;
    public int downSpinnerSwitch = 0;
    public String upLauncherApp = null;
    public String downLauncherApp = null;
    public String upShortcutIntent = null;
    public String downShortcutIntent = null;
    private final ItemInfo mInfo;
    /**
     * When set, the next showDockGesturesDialog keeps the current field values instead of
     * reloading them from settings. It is reset after each showing.
     */
    private boolean isRestartDockUporDonw = false;
    AlertDialog mAlertDialog;
    public Button dockSwipeDownSpinner;
    public Button dockSwipeUpSpinner;

    public DockGesturesInfo(Launcher mLauncher, ItemInfo mInfo) {
        this.mLauncher = mLauncher;
        this.mInfo = mInfo;
        this.layoutInflater = (LayoutInflater) mLauncher.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Labels a button for action index val. Index 6 takes the app name from the stored app string,
     * 7 takes the shortcut's name extra, and any other index takes the adapter entry at that
     * position.
     */
    private CharSequence getUpOrDownText(int val, boolean isUp) {
        String[] strArr = null;
        String launcherApp = null;
        String shortcutIntent;
        if (isUp) {
            launcherApp = this.upLauncherApp;
            shortcutIntent = this.upShortcutIntent;
        } else {
            launcherApp = this.downLauncherApp;
            shortcutIntent = this.downShortcutIntent;
        }
        CharSequence text = null;
        if (val == 6) {
            if (launcherApp != null) {
                strArr = launcherApp.split(";");
            }
            // A stored app string such as "a;b;Mail" is labelled with its third field, "Mail";
            // with fewer than three fields the adapter's generic entry is used.
            if (strArr == null || strArr.length <= 2) {
                text = this.adapter.getItem(val);
            } else {
                text = strArr[2];
            }
        } else if (val == 7) {
            // An intent URI that fails to parse, or that has no name extra, falls back to the
            // generic entry for index 7.
            try {
                shortcutIntent = Intent.parseUri(shortcutIntent, 0).getStringExtra("shortcut_extra_name");
                if (shortcutIntent == null) {
                    text = this.adapter.getItem(val);
                } else {
                    text = shortcutIntent;
                }
            } catch (URISyntaxException e) {
                try {
                    text = this.adapter.getItem(val);
                } catch (IndexOutOfBoundsException e2) {
                }
            }
        } else {
            text = this.adapter.getItem(val);
        }
        return text;
    }

    /**
     * Unlike the up setter, this passes a null label straight to the button.
     */
    public final void setDockSwipeDownSpinner(int i) {
        if (this.adapter != null) {
            this.dockSwipeDownSpinner.setText(getUpOrDownText(i, false));
        }
    }

    public final void setDockSwipeUpSpinner(int i) {
        if (this.adapter != null) {
            CharSequence upOrDownText = getUpOrDownText(i, true);
            if (upOrDownText != null) {
                this.dockSwipeUpSpinner.setText(upOrDownText);
            } else {
                // A null label falls back to the label for index 0.
                setDockSwipeUpSpinner(0);
            }
        }
    }

    public final void setRestartDockUporDonw() {
        this.isRestartDockUporDonw = true;
    }

    public final void showDockGesturesDialog() {
        View dialogView = (ViewGroup) this.layoutInflater.inflate(R.layout.dialog_guestures_dock, null);
        TextView dockSwipeUpText = (TextView) dialogView.findViewById(R.id.dockSwipeUpText);
        TextView dockSwipeDownText = (TextView) dialogView.findViewById(R.id.dockSwipeDownText);
        Launcher launcher = this.mLauncher;
        // Night mode swaps in the light variants of the two direction icons.
        if (SettingData.getNightModeEnable(launcher)) {
            Drawable upLightDrawable = launcher.getResources().getDrawable(R.drawable.destop_guest_ic_swipeup_light);
            dockSwipeDownText.setCompoundDrawablesWithIntrinsicBounds(null, launcher.getResources().getDrawable(R.drawable.destop_guest_ic_swipedown_light), null, null);
            dockSwipeUpText.setCompoundDrawablesWithIntrinsicBounds(null, upLightDrawable, null, null);
        }
        MaterialAlertDialogBuilder builder = Utilities.generateMDBuilder(launcher);
        builder.setView(dialogView);
        // A folder or other item with no title gets a generic folder or dock title; otherwise its
        // own title is used.
        if (this.mInfo instanceof FolderInfo) {
            if (this.mInfo.title == null || this.mInfo.title.equals("")) {
                builder.setTitle(R.string.folder_gestures);
            } else {
                builder.setTitle(this.mInfo.title);
            }
        } else if (this.mInfo.title == null || this.mInfo.title.equals("")) {
            builder.setTitle(R.string.dock_gestures);
        } else {
            builder.setTitle(this.mInfo.title);
        }
        this.dockSwipeUpSpinner = (Button) dialogView.findViewById(R.id.dockSwipeUpSpinner);
        this.dockSwipeDownSpinner = (Button) dialogView.findViewById(R.id.dockSwipeDownSpinner);
        // The adapter must exist before any setter call below, since both setters skip their work
        // while it is null.
        this.adapter = ArrayAdapter.createFromResource(launcher, R.array.pref_guesture_action_entries, android.R.layout.simple_spinner_item);
        String dockAppUpAndDown = SettingData.getDockAppUpAndDown(launcher);
        // The limit -1 keeps trailing empty fields, so an empty last field still lines up at its
        // record offset. This same array goes to the confirm listener.
        String[] split = dockAppUpAndDown != null ? dockAppUpAndDown.split("::", -1) : null;
        if (this.isRestartDockUporDonw) {
            setDockSwipeUpSpinner(this.upSpinnerSwitch);
            setDockSwipeDownSpinner(this.downSpinnerSwitch);
        } else {
            String itemKey;
            // Defaults for an item with no stored records: action 0, the placeholder app string
            // "null_string", and an intent URI pointing at Launcher.
            this.upSpinnerSwitch = 0;
            this.downSpinnerSwitch = 0;
            this.upLauncherApp = "null_string";
            this.downLauncherApp = "null_string";
            this.upShortcutIntent = new Intent(launcher, Launcher.class).toURI();
            this.downShortcutIntent = new Intent(launcher, Launcher.class).toURI();
            if (split != null) {
                itemKey = PathUtils.toKey(new StringBuilder(), "", this.mInfo.id);
                if (itemKey != null) {
                    // Both buttons show index 0 first, so a direction with no matching record
                    // keeps that label.
                    setDockSwipeUpSpinner(0);
                    setDockSwipeDownSpinner(0);
                    // Example: "K::3::A::app::uri::" splits into six elements. At i = 0, if K
                    // equals the item key, "3" marks an up record and the action text A is mapped
                    // to an index, with -1 for unknown text becoming 0.
                    for (int i = 0; i + 4 < split.length; i += 5) {
                        if (split[i].equals(itemKey)) {
                            int action = UIUtil.switchGuestureStringToInt(split[i + 2]);
                            if (action == -1) {
                                action = 0;
                            }
                            if (split[i + 1].equals("3")) {
                                this.upSpinnerSwitch = action;
                                this.upLauncherApp = split[i + 3];
                                this.upShortcutIntent = split[i + 4];
                                setDockSwipeUpSpinner(action);
                            } else if (split[i + 1].equals("4")) {
                                this.downSpinnerSwitch = action;
                                this.downLauncherApp = split[i + 3];
                                this.downShortcutIntent = split[i + 4];
                                setDockSwipeDownSpinner(action);
                            }
                        }
                    }
                }
            } else {
                setDockSwipeUpSpinner(0);
                setDockSwipeDownSpinner(0);
            }
        }
        // Cleared here, so a later showing reloads from settings unless setRestartDockUporDonw is
        // called again.
        this.isRestartDockUporDonw = false;
        this.dockSwipeUpSpinner.setOnClickListener(new Hotseat$3(this, 2));
        this.dockSwipeDownSpinner.setOnClickListener(new Hotseat$2(this, 2));
        builder.setNegativeButton(R.string.cancel, new DialogActionListener(this, 1));
        // The confirm listener gets the array read above, so it rebuilds the stored string from
        // what was stored when the dialog opened.
        builder.setPositiveButton(R.string.confirm, new DockGesturesConfirmListener(this, split));
        this.mAlertDialog = builder.create();
        this.mAlertDialog.show();
    }

    /**
     * Clears whatever gestures info the launcher currently holds, then dismisses the dialog.
     */
    public static void dismissDialog(DockGesturesInfo info, DialogInterface dialogInterface) {
        DockGesturesInfo gesturesInfo = info.mLauncher.dockGesturesInfo;
        if (gesturesInfo != null) {
            info.mLauncher.dockGesturesInfo = null;
        }
        dialogInterface.dismiss();
    }

    /**
     * Static accessors let the listeners in this package reach the private item and launcher.
     */
    public static ItemInfo getItemInfo(DockGesturesInfo info) {
        return info.mInfo;
    }

    public static Launcher getLauncher(DockGesturesInfo info) {
        return info.mLauncher;
    }
}
