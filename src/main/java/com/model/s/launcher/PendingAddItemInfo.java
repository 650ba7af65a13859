package com.model.s.launcher;

import android.content.ComponentName;

/** An item that is being dragged in from a picker and is not in the database yet. */
public class PendingAddItemInfo extends ItemInfo {
}
