package com.model.s.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;

public class FolderEditText extends EditText {
   private Launcher activity;
   private Folder mFolder;

   public FolderEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public FolderEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
      // Losing focus sets the soft input mode to always hidden. This is skipped until
      // showSoftInputFromWindow has stored the activity.
      if(!focused) {
         Activity currentActivity = this.activity;
         if(currentActivity != null) {
            currentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
         }
      }

      super.onFocusChanged(focused, direction, previouslyFocusedRect);
   }

   @Override
   public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
      // BACK is seen here before the IME consumes it. setFolder must have been called
      // first, or mFolder is null.
      if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
         this.mFolder.doneEditingFolderName();
      }

      return super.onKeyPreIme(keyCode, event);
   }

   public final void setFolder(Folder folder) {
      this.mFolder = folder;
   }

   public final void showSoftInputFromWindow(Launcher launcher) {
      this.activity = launcher;
      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
      this.requestFocus();
      launcher.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
   }
}
