package com.model.s.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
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
      // Losing focus sets soft input mode 3 (always hidden). This is skipped until
      // showSoftInputFromWindow has stored the activity.
      if(!focused) {
         Activity currentActivity = this.activity;
         if(currentActivity != null) {
            currentActivity.getWindow().setSoftInputMode(3);
         }
      }

      super.onFocusChanged(focused, direction, previouslyFocusedRect);
   }

   @Override
   public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
      // Key code 4 is BACK, seen here before the IME consumes it. setFolder must have been called
      // first, or mFolder is null.
      if(event.getKeyCode() == 4) {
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
      // Mode 5 asks for the keyboard to always show.
      launcher.getWindow().setSoftInputMode(5);
   }
}
