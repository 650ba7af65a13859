/*
 * Routes one Consumer callback to one of several unrelated actions, picked by the kind code given
 * at construction, with target holding the object that action needs. Kind 0 turns a fetched
 * NodeBean into a prime-tagged IconDecOption and appends it to an IconDecSection's iconList. Kind
 * 1 saves a WallpaperSection's state into a Bundle, and kinds 2 to 5 pass target and argument to
 * ps0. Kind 6 acts on a BottomActionBar action's view only when that view is selected, and any
 * other kind adds an Integer to an IntSet.
 */
package app.decorator;

import ads_mobile_sdk.hs0;
import ads_mobile_sdk.is0;
import ads_mobile_sdk.js0;
import ads_mobile_sdk.ks0;
import ads_mobile_sdk.ps0;

import android.os.Bundle;
import android.view.View;

import actionbar.ActionType;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.widget.BottomActionBar;
import com.lib.request.NodeBean;
import com.model.s.launcher.util.IntSet;


import java.util.function.Consumer;

import wallpaper.picker.WallpaperSection;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // target is cast to a different type in each case, so an instance built with a target that
        // does not match its kind fails with ClassCastException on the first accept.
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                NodeBean t = (NodeBean) obj;
                IconDecSection section = (IconDecSection) obj2;
                IconMarkBean iconMarkBean = (IconMarkBean) t.getResources();
                // The preview URL is written into the bean taken from the node before it is
                // wrapped, so the option carries both the node's data and its preview link.
                iconMarkBean.previewUrl = t.getPreview();
                IconDecOption option = new IconDecOption(t.getName(), iconMarkBean);
                // Every option added here starts prime-tagged; IconDecSection.onChanged clears the
                // tag on the first option after the list is rebuilt.
                option.setPrimeTag(true);
                section.iconList.add(option);
                return;
            case 1:
                ((WallpaperSection) obj).onSaveInstanceState((Bundle) obj2);
                return;
            case 2:
                ps0.f((ks0) obj2, obj);
                return;
            case 3:
                ps0.e((js0) obj2, obj);
                return;
            case 4:
                ps0.c((hs0) obj2, obj);
                return;
            case 5:
                ps0.d((is0) obj2, obj);
                return;
            case 6:
                ActionType action = (ActionType) obj;
                BottomActionBar bottomActionBar = (BottomActionBar) obj2;
                View view = (View) bottomActionBar.actionViews.get(action);
                if (view.isSelected()) {
                    if (bottomActionBar.actionListeners.get(action) != null) {
                        throw new ClassCastException();
                    }
                    view.setSelected(false);
                }
                return;
            // Any kind outside 0 to 6 lands here, and a null obj fails while unboxing the Integer.
            default:
                int intValue = ((Integer) obj).intValue();
                IntSet intSet = (IntSet) obj2;
                intSet.add(intValue);
                return;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        return java.util.function.Consumer.super.andThen(consumer);
    }

    /**
     * Argument order is target first, then kind, which is the reverse of the field order.
     */
    public ActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
