/*
 * Runnable run against a Launcher, with mType choosing one launcher action. The actions are:
 * finish binding, rebind updated packages, bind common favorites and verify apps, hide the
 * notification bar, kill the process, show the teaching view, or focus the widgets view.
 */
package com.model.s.launcher;

import android.content.ComponentName;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

final class Folder$13 implements Runnable {
   // Selects which launcher action this runnable performs
   public final int mType;
   final Launcher mHost;

   public Folder$13(Launcher launcher, int type) {
      mType = type;
      mHost = launcher;
   }

   @Override
   public final void run() {
      switch(mType) {
      case 0:
         // Spring-loaded mode is entered, and the open folder closed, only if a drag is still
         // running when this executes.
         if(mHost.getDragController().isDragging()) {
            mHost.enterSpringLoadedDragMode();
            mHost.closeOpenFolder();
         }
         return;
      case 1:
         mHost.onFinishBindingItems();
         return;
      case 2:
         mHost.bindPackagesUpdated(Launcher.getUpdatedPackages(mHost));
         Launcher.afterPackagesUpdated(mHost);
         return;
      case 3:
         ArrayList<ComponentName> commonFavorites = LauncherProvider.mCommonFavorite;
         mHost.bindCommonItems(commonFavorites);
         Launcher.getAppVerifier(mHost).verityApplication();
         return;
      case 4:
         mHost.hideNotificationBar();
         return;
      case 5:
         // Analytics is told first because nothing in this process runs after killProcess.
         MobclickAgent.onKillProcess(mHost);
         android.os.Process.killProcess(android.os.Process.myPid());
         return;
      case 6:
         // Type 6 hands its work to FolderIcon$5 type 8 on the UI thread.
         FolderIcon$5 task = new FolderIcon$5(this, 8);
         mHost.runOnUiThread(task);
         return;
      case 7:
         mHost.showTeachingView();
         return;
      default:
         mHost.mWidgetsView.requestFocus();
      }

   }
}
