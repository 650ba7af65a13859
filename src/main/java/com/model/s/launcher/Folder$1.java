/*
 * Shared callback for a Folder, where mType picks the behavior. As an alarm listener, type 1
 * slides folder items toward the drag target and any other type finishes a drag exit. As a
 * completion listener it toggles the folder's drop-down spinner, and as a drop-down listener it
 * handles the add apps, sort and background color items. Type 1 moves the empty cell toward the
 * target one item at a time. It updates the empty cell's coordinates each time a child animates
 * into it.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.view.View;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.UIUtil;
import com.model.s.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.model.s.launcher.widget.SimpleSpinner$OnDropDownListener;

import listener.OnCompleteListener;
import helper.CollectionUtils;

import java.util.Set;

final class Folder$1 implements OnAlarmListener, OnCompleteListener, SimpleSpinner$OnDropDownListener {
   // Selects which alarm action this listener performs
   public final int mType;
   final Folder mHost;

   public Folder$1(Folder host, int type) {
      mType = type;
      mHost = host;
   }

   @Override
   public void onAlarm() {
      switch(mType) {
      case 1: {
         FolderPagedView pagedView = mHost.mFolderPagedView;
         // Without a paged view, items are reordered cell by cell in mContent. Both loops below
         // end only in a return, so the paged-view call after them runs only when pagedView is
         // non-null.
         if(pagedView == null) {
            int[] emptyCell = Folder.getEmptyCell(mHost);
            int[] targetCell = Folder.getTargetCell(mHost);
            int targetRow = targetCell[1];
            int row = emptyCell[1];
            float delayAmount = 30.0F;
            // True when the target lies at or before the empty cell in reading order, row first
            // and then column. For example, an empty cell at (2,1) and a target at (0,1) take this
            // branch.
            if(targetRow <= row && (targetRow != row || targetCell[0] <= emptyCell[0])) {
               // Target is before the empty cell: walk backwards and shift items forward
               if(emptyCell[0] == 0) {
                  row--;
               }
               int delay = 0;
               while(true) {
                  int lastRow = targetCell[1];
                  if(row < lastRow) {
                     return;
                  }
                  // The scan starts just left of the empty cell on its own row, and at the last
                  // column on other rows. endX stops at the target column only on the target row.
                  int x = (row == emptyCell[1] ? emptyCell[0] : mHost.mContent.mCountX) - 1;
                  int endX = row > lastRow ? 0 : targetCell[0];
                  for(; x >= endX; x--) {
                     View child = mHost.mContent.mShortcutsAndWidgets.getChildAt(x, row);
                     // Each child that animates moves into the current empty cell, and its old
                     // cell becomes the new empty one. The delay grows by a shrinking step, giving
                     // 0, 30, 57 and 81 ms for the first four moves.
                     if(mHost.mContent.animateChildToPosition(child, emptyCell[0], emptyCell[1], 230, delay, true, true)) {
                        emptyCell[0] = x;
                        emptyCell[1] = row;
                        delay = (int)(delay + delayAmount);
                        delayAmount = (float)(delayAmount * 0.9);
                     }
                  }
                  row--;
               }
            }

            // Target is after the empty cell: walk forwards and shift items back
            if(emptyCell[0] >= mHost.mContent.mCountX - 1) {
               row++;
            }
            int delay = 0;
            while(true) {
               int lastRow = targetCell[1];
               if(row > lastRow) {
                  return;
               }
               int x;
               if(row == emptyCell[1]) {
                  x = emptyCell[0] + 1;
               } else {
                  x = 0;
               }
               // Rows before the target row are scanned to the last column, and the target row
               // stops at the target column.
               int endX = row < lastRow ? mHost.mContent.mCountX - 1 : targetCell[0];
               for(; x <= endX; x++) {
                  View child = mHost.mContent.mShortcutsAndWidgets.getChildAt(x, row);
                  if(mHost.mContent.animateChildToPosition(child, emptyCell[0], emptyCell[1], 230, delay, true, true)) {
                     emptyCell[0] = x;
                     emptyCell[1] = row;
                     delay = (int)(delay + delayAmount);
                     delayAmount = (float)(delayAmount * 0.9);
                  }
               }
               row++;
            }
         }
         // The paged view performs the reorder itself. Afterwards the empty slot sits at the
         // former target rank.
         pagedView.realTimeReorder(mHost.mEmptyCellRank, mHost.mTargetRank);
         mHost.mEmptyCellRank = mHost.mTargetRank;
         return;
      }
      default:
         // Any type other than 1 finishes the folder's drag-exit handling.
         mHost.completeDragExit();
      }
   }

   @Override
   public void onComplete() {
      // The spinner is looked up three times, and the toggle runs only when it is non-null.
      if(Folder.getDropDownSpinner(mHost) != null) {
         Folder.getDropDownSpinner(mHost).toggleDropDownList(Folder.getDropDownSpinner(mHost));
      }

   }

   @Override
   public void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item) {
      switch(item.id) {
      case 0:
         // Item 0 adds apps unless adding is restricted. If desktop lock is on and
         // isUnlockOver5Minute is true, the lock dialog is shown instead of the add request.
         if(!CollectionUtils.isAddAppsRestricted((Activity)mHost.mLauncher)) {
            if(SettingData.getDesktopLockDesktop(mHost.getContext()) && UIUtil.isUnlockOver5Minute()) {
               UIUtil.showDesktopLockDialog(mHost.getContext(), mHost.mLauncher.isAlreadyOpenLockDialog);
               mHost.getContext();
               return;
            }

            mHost.getContext();
            mHost.mLauncher.requestAddAppsToFolder(mHost.mInfo);
         }
         break;
      case 1:
         Set sortSet = SettingData.getFolderSortSet(mHost.getContext());
         // Folder ids are stored as strings in the persisted sort set. The set is written back
         // only when this id is new, so repeated sorts cause no extra write.
         if(!sortSet.contains(mHost.mInfo.id + "")) {
            sortSet.add(mHost.mInfo.id + "");
            SettingData.setFolderSortSet(mHost.getContext(), sortSet);
         }

         Folder.sortItems(mHost, mHost.mInfo.contents);
         // Cached placement in mContent is marked stale and reset, and mItemsInvalidated is set,
         // before refreshItems rebuilds the views from the sorted contents.
         if(mHost.mContent != null) {
            mHost.mContent.setItemPlacementDirty(true);
            mHost.mContent.revertState();
            mHost.mItemsInvalidated = true;
         }

         Folder.refreshItems(mHost);
         // App-library folders also pass the new reading order to their listener.
         if(mHost.isOSAppLibraryFolder && mHost.updateAppLibraryFolderListener != null) {
            mHost.updateAppLibraryFolderListener.updateAppLibraryFolder(mHost.getItemsInReadingOrder());
         }

         Folder.onItemsSorted(mHost);
         break;
      case 2:
         // Item 2 opens a picker seeded with the stored color. Its change listener, Folder$5$1
         // type 0, is attached after the dialog is shown.
         if(!CollectionUtils.isFolderColorRestricted((Activity)mHost.mLauncher)) {
            ColorPickerPreference preference = new ColorPickerPreference(mHost.getContext());
            preference.setKey("pref_folder_background_color");
            preference.hasAlphaSlider = true;
            preference.showDialogTitle = true;
            preference.showDialogDescription = true;
            preference.setColor(SettingData.getFolderBackgroundColor(mHost.getContext()));
            preference.showPickerDialog();
            preference.setOnPreferenceChangeListener(new Folder$5$1(this, 0));
         }
      }

   }
}
