/*
 * Styles the nested dialog opened by a PreferenceScreen when it is clicked. It inserts a toolbar
 * above the dialog's list, colors it from the owning activity, and wires its navigation button to
 * LibrarySettingActivity$4 with the dialog. It then sets list padding by launcher model, and list
 * dividers and window background by build flavor and night mode. It also sets the system bar
 * style, and routes the dialog's home view and key events to listeners. getDialog() must be
 * non-null here, since everything works on the dialog the screen opened.
 */
package com.model.s.launcher.setting.pref;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import event.AppUtils;
import input.DialogKeyListener;

final class LibrarySettingActivity$2 implements Preference.OnPreferenceClickListener {
   final LibrarySettingActivity outer;
   final PreferenceScreen appLibrary;

   public LibrarySettingActivity$2(LibrarySettingActivity activity, PreferenceScreen screen) {
      this.outer = activity;
      this.appLibrary = screen;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      LibrarySettingActivity activity = this.outer;
      PreferenceScreen screen = this.appLibrary;
      Context context = screen.getDialog().getContext();
      Dialog dialog = screen.getDialog();
      ListView listView = (ListView) dialog.findViewById(android.R.id.list);
      View decorView = dialog.getWindow().getDecorView();
      if (listView != null) {
         // The list's grandparent is the container that receives the toolbar; index 0 places it
         // above the list.
         ViewGroup parent = (ViewGroup) listView.getParent().getParent();
         if (parent != null) {
            View toolbarContainer = LayoutInflater.from(activity).inflate(R.layout.toolbar_container, parent, false);
            parent.addView(toolbarContainer, 0);
            Toolbar toolbar = (Toolbar) toolbarContainer.findViewById(R.id.toolbar);
            int toolbarBackgroundColor = activity.getToolbarBackgroundColor();
            toolbar.setBackgroundColor(toolbarBackgroundColor);
            toolbarContainer.setBackgroundColor(toolbarBackgroundColor);
            toolbar.setNavigationOnClickListener(new LibrarySettingActivity$4(dialog));
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
               navigationIcon.setColorFilter(new PorterDuffColorFilter(activity.toolbarTextColor, PorterDuff.Mode.SRC_IN));
            }

            toolbar.setTitleTextColor(activity.toolbarTextColor);
            toolbar.setTitle(screen.getTitleRes());
            // Window inset handling is handed to LibrarySettingActivity$5, which gets both the
            // toolbar container and the list.
            ViewCompat.setOnApplyWindowInsetsListener(parent, new LibrarySettingActivity$5(this.outer, toolbarContainer, listView));
         }

         // Only the iOS model keeps side padding, taken from two dimension resources. Other models
         // zero the left and right padding but keep the top and bottom.
         if (!activity.mModel.equals("launcher_model_ios")) {
            listView.setPadding(0, listView.getPaddingTop(), 0, listView.getPaddingBottom());
         } else {
            int leftPadding = (int) activity.getResources().getDimension(R.dimen.app_widget_preview_padding_left);
            int rightPadding = (int) activity.getResources().getDimension(R.dimen.app_widget_preview_padding_right);
            listView.setPadding(leftPadding, listView.getPaddingTop(), rightPadding, listView.getPaddingBottom());
         }

         // The iOS build picks a dark or light divider drawable, with a separate one for the
         // screen keyed gesture, plus fixed background colors. Other builds draw a themed
         // one-pixel divider and background in night mode, and a transparent divider otherwise.
         if (Utilities.IS_IOS_LAUNCHER) {
            if (SettingData.getNightModeEnable(activity)) {
               if (screen.getKey().equals("gesture")) {
                  listView.setDivider(activity.getResources().getDrawable(R.drawable.launcher_setting_list_divider_line_dark));
               } else {
                  listView.setDivider(activity.getResources().getDrawable(R.drawable.launcher_setting_inner_list_divider_line_dark));
               }

               decorView.setBackgroundColor(-15263977);
            } else {
               if (screen.getKey().equals("gesture")) {
                  listView.setDivider(activity.getResources().getDrawable(R.drawable.launcher_setting_list_divider_line));
               } else {
                  listView.setDivider(activity.getResources().getDrawable(R.drawable.launcher_setting_inner_list_divider_line));
               }

               decorView.setBackgroundColor(-856074);
            }

            listView.setDividerHeight(1);
         } else if (SettingData.getNightModeEnable(context)) {
            listView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.setting_line_color)));
            listView.setDividerHeight(1);
            decorView.setBackgroundColor(ContextCompat.getColor(context, R.color.setting_item_color));
         } else {
            listView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
         }

         // Light system bars are requested only when night mode is off.
         AppUtils.setLightBars(activity, !SettingData.getNightModeEnable(activity));
      }

      // Home clicks go to LibrarySettingActivity$6, attached to a LinearLayout grandparent when
      // the parent is a FrameLayout inside one. Otherwise the listener goes on the FrameLayout
      // parent, or on the home view itself.
      View homeView = dialog.findViewById(android.R.id.home);
      if (homeView != null) {
         LibrarySettingActivity$6 homeClickListener = new LibrarySettingActivity$6(dialog);
         ViewParent homeParent = homeView.getParent();
         if (homeParent instanceof FrameLayout) {
            ViewGroup grandParent = (ViewGroup) homeParent.getParent();
            if (grandParent instanceof LinearLayout) {
               grandParent.setOnClickListener(homeClickListener);
            } else {
               ((FrameLayout) homeParent).setOnClickListener(homeClickListener);
            }
         } else {
            homeView.setOnClickListener(homeClickListener);
         }
      }

      // The dialog's key events go to DialogKeyListener, and returning false lets the preference's
      // normal click handling continue.
      dialog.setOnKeyListener(new DialogKeyListener());
      return false;
   }
}
