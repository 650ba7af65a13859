package com.model.s.launcher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The icon being edited for one home-screen item: the screen it is edited on, the view that shows
 * it, the item's own icon and the icon chosen so far. Resetting brings the item's own icon back.
 */
public class EditItemInfo {
    /** A dialog or screen that edits an item's icon. */
    public interface EditItemInfoOwner {
        EditItemInfo getEditItemInfo();
    }

    public final Activity activity;
    public final ImageView iconView;
    public final Bitmap originalIcon;
    public Bitmap icon;
    /** True once the icon was put back to the item's own. */
    public boolean isReset;

    public EditItemInfo(Activity activity, ImageView iconView, Bitmap originalIcon) {
        this.activity = activity;
        this.iconView = iconView;
        this.originalIcon = originalIcon;
        this.icon = originalIcon;
    }

    public static Activity getActivity(EditItemInfo info) {
        return info.activity;
    }

    /** Shows the item's own icon again and marks the edit as a reset. */
    public static void resetIcon(EditItemInfo info) {
        info.icon = info.originalIcon;
        info.isReset = true;
        if (info.iconView != null) {
            info.iconView.setImageBitmap(info.originalIcon);
        }
    }
}
