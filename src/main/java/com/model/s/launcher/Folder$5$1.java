/*
 * Preference change listener where mType decides both the owner type cast from this$1 and the
 * setting saved. Type 0 stores a folder background color, type 1 a drawer icon background color,
 * and type 2 and any other type apply an app sort order. Each case returns true, so the preference
 * accepts every new value. The sort cases also switch the drawer's color sort mode on or off,
 * based on the new sort value, the launcher model and the drawer orientation.
 */
package com.model.s.launcher;

import android.content.Intent;
import android.os.Handler;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import java.util.Objects;

final class Folder$5$1 implements Preference.OnPreferenceChangeListener {
   // Selects which preference this listener handles
   public final int mType;
   final Object this$1;

   public Folder$5$1(Object owner, int type) {
      mType = type;
      this$1 = owner;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      switch(mType) {
      case 0: {
         // Type 0 expects a Folder$1 owner, as created by its color drop-down item, and any other
         // owner fails this cast.
         Folder$1 owner = (Folder$1)this$1;
         int oldColor = SettingData.getFolderBackgroundColor(owner.mHost.getContext());
         Integer color = (Integer)newValue;
         // An unchanged color skips all writes. A new color sets both the folder and preview
         // backgrounds.
         if(oldColor != color.intValue()) {
            SettingData.setFolderBackgroundColor(owner.mHost.getContext(), color);
            SettingData.setFolderPreviewBackgroundColor(owner.mHost.getContext(), color);
            if(!Folder.IS_S10_FOLDER && !Folder.IS_IOS_FOLDER) {
               // Contrast is measured against the opaque color, so a translucent pick is judged on
               // its RGB alone. For example, pure white gives 1 against white and 21 against
               // black, which chooses black labels.
               int opaqueColor = ColorUtils.setAlphaComponent(color.intValue(), 255);
               float whiteContrast = (float)ColorUtils.calculateContrast(-1, opaqueColor);
               float blackContrast = (float)ColorUtils.calculateContrast(ViewCompat.MEASURED_STATE_MASK, opaqueColor);
               int labelColor;
               if(whiteContrast > blackContrast) {
                  labelColor = -1;
               } else {
                  labelColor = ViewCompat.MEASURED_STATE_MASK;
               }

               SettingData.setFolderIconLabelColor(owner.mHost.getContext(), labelColor);
               Objects.toString(newValue);
            }
         }

         return true;
      }
      case 1: {
         AppsCustomizeTabHost$10 owner = (AppsCustomizeTabHost$10)this$1;
         int oldColor = SettingData.getDrawerBgColor(AppsCustomizeTabHost.getLauncherContext(owner.this$0));
         Integer color = (Integer)newValue;
         // Saves when the color changed or the previous drawer style was not Custom, then posts
         // FolderIcon$5 type 1 to run after 200 ms.
         if(oldColor != color.intValue() || !TextUtils.equals("Custom", owner.val$styleBefore)) {
            SettingData.setDrawerIconBgColor(AppsCustomizeTabHost.getLauncherContext(owner.this$0), color);
            new Handler().postDelayed(new FolderIcon$5(this, 1), 200L);
         }

         return true;
      }
      case 2: {
         // The new value arrives as a numeric string, and a non-numeric one throws
         // NumberFormatException.
         int sort = Integer.parseInt((String)newValue);
         AppsCustomizeTabHost host = (AppsCustomizeTabHost)this$1;
         // Reselecting sort 3 flips the stored sort-changed flag, so that stored value changes
         // even though the sort itself does not.
         if(sort == 3 && SettingData.getAppsSort(host.getContext()) == 3) {
            SettingData.setAppsSortChanged(host.getContext(), !SettingData.getAppsSortChanged(host.getContext()));
         }

         SettingData.setAppsSort(host.getContext(), sort);
         // Color sort mode needs sort 5, a launcher model matching neither plugin package name,
         // and N Style orientation. Any other combination turns it off.
         if(sort == 5 && !SettingData.getLauncherModel(host.getContext()).equals("com.model.s10.launcher.s10.plugin")
               && !SettingData.getLauncherModel(host.getContext()).equals("com.model.s10.launcher.os.plugin")
               && "N Style".equals(SettingData.getDrawerOrientation(AppsCustomizeTabHost.getLauncherContext(host)))) {
            AppsCustomizeTabHost.setColorSortMode(host, true);
         } else {
            AppsCustomizeTabHost.setColorSortMode(host, false);
         }

         return true;
      }
      default: {
         int sort = Integer.parseInt((String)newValue);
         AppsCustomizeTabHost$3 owner = (AppsCustomizeTabHost$3)this$1;
         int oldSort = SettingData.getAppsSort(owner.this$0.getContext());
         AppsCustomizeTabHost host = owner.this$0;
         // Reselecting sort 3 here sends a customSort broadcast limited to one package, instead of
         // toggling a flag.
         if(oldSort == sort && sort == 3) {
            Intent intent = new Intent(host.getContext().getPackageName() + ".customSort");
            intent.setPackage("com.model.s10.launcher");
            host.getContext().sendBroadcast(intent);
         }

         SettingData.setAppsSort(host.getContext(), sort);
         if(sort == 5 && !SettingData.getLauncherModel(host.getContext()).equals("com.model.s10.launcher.s10.plugin")
               && !SettingData.getLauncherModel(host.getContext()).equals("com.model.s10.launcher.os.plugin")
               && "N Style".equals(SettingData.getDrawerOrientation(AppsCustomizeTabHost.getLauncherContext(host)))) {
            AppsCustomizeTabHost.setColorSortMode(host, true);
         } else {
            AppsCustomizeTabHost.setColorSortMode(host, false);
         }

         ImageView colorSortView = host.mColorSortView;
         if(colorSortView != null) {
            colorSortView.clearColorFilter();
            // The icon shows as selected for sort 5. Otherwise the unselected icon is retinted to
            // the theme color after its filter was cleared.
            if(sort == 5) {
               host.mColorSortView.setImageResource(R.drawable.ic_color_sort_select);
            } else {
               host.mColorSortView.setImageResource(R.drawable.ic_color_sort_unselect);
               UIUtil.updateViewThemeColor(AppsCustomizeTabHost.getLauncherContext(host), host.mColorSortView);
            }
         }

         if(host.mNavBar != null && AppsCustomizeTabHost.getAppsContentView(host) != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)host.mNavBar.getLayoutParams();
            DisplayMetrics displayMetrics = host.getContext().getResources().getDisplayMetrics();
            // The content inset is the nav bar height plus the pixel size of 50 dp for color sort
            // in N Style, and plus 0 otherwise. It is applied only when both the nav bar and the
            // apps content view exist.
            int extraInset = sort == 5 && SettingData.getDrawerOrientation(host.getContext()).equals("N Style")
                  ? DynamicGrid.pxFromDp(50.0F, displayMetrics)
                  : DynamicGrid.pxFromDp(0.0F, displayMetrics);
            AppsCustomizeTabHost.getAppsContentView(host).setInsert(layoutParams.height + extraInset);
         }

         return true;
      }
      }
   }
}
