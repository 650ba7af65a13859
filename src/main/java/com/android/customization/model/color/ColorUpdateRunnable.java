/*
 * Runs one of three deferred updates chosen by kind. Kinds 0 and 1 push a boolean into the colour
 * section's live data, point the first list holder at the section's selected option, refresh the
 * holder adapters and then clear ColorSectionController.activeEvent. Any other kind hands owner,
 * value and its two string arguments to r.c.
 */
package com.android.customization.model.color;

import android.util.Log;

import java.util.Iterator;

import list.ListAdapterHolder;
import app.task.TaskHandler;

public final class ColorUpdateRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final boolean value;
    public final Object first;
    public final Object second;

    public ColorUpdateRunnable(int kind, Object owner, Object first, Object second, boolean value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ListAdapterHolder h1 = (ListAdapterHolder) first;
                // For kind 0, the owner's extra is a ColorOptionHolder, and the section is reached
                // through it.
                ColorOptionHolder option = (ColorOptionHolder) ((TaskHandler) owner).extra;
                option.section.dataHolder.getLiveData().setValue(value);
                try {
                    h1.option = option.section.selectedOption;
                    h1.adapter.notifyDataSetChanged();

                    ListAdapterHolder h2 = (ListAdapterHolder) second;
                    // The second holder is skipped when absent or the same as the first, so no
                    // adapter is notified twice.
                    if (h2 != null && h2 != h1) {
                        h2.adapter.notifyDataSetChanged();
                    }
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from the refresh is logged and not rethrown, so
                    // the code after the try still runs.
                    Log.e("测试", "onSuccess: ", e);
                }
                // Cleared after every outcome of the try, so the next update starts with no active
                // event.
                ColorSectionController.activeEvent = null;
                return;
            }
            case 1: {
                ListAdapterHolder h1 = (ListAdapterHolder) first;
                // For kind 1, the owner's extra is the section itself.
                ColorSectionController section = (ColorSectionController) ((TaskHandler) owner).extra;
                section.dataHolder.getLiveData().setValue(value);
                try {
                    h1.option = section.selectedOption;
                    h1.adapter.notifyDataSetChanged();

                    ListAdapterHolder h2 = (ListAdapterHolder) second;
                    if (h2 != null && h2 != h1) {
                        h2.adapter.notifyDataSetChanged();
                    }
                    // Only when the active event is a CalendarEvent are the other holders
                    // refreshed, skipping the second holder and the section's primary holder.
                    if (ColorSectionController.activeEvent instanceof CalendarEvent) {
                        Iterator<ListAdapterHolder> iterator =
                                section.holders.iterator();
                        while (iterator.hasNext()) {
                            ListAdapterHolder holder = iterator.next();
                            if (holder != h2 && holder != section.primaryHolder) {
                                holder.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (IllegalArgumentException e) {
                    Log.e("测试", "onSuccess: ", e);
                }
                ColorSectionController.activeEvent = null;
                return;
            }
            default:
                // Any other kind treats first and second as strings and passes them on with owner
                // and value.
                String theme = (String) first;
                String folder = (String) second;
                com.ironsource.sdk.controller.v_2.r.c((com.ironsource.sdk.controller.v_2.r) owner, value, theme, folder);
                return;
        }
    }
}
