/*
 * Routes clicks from several list screens through one listener, where the constructor's type picks
 * the branch and owner, data and extra are cast to that screen's adapter or activity, item and
 * view. Type 0 adds an image to an ImageAdapter selection. Types 1 and 2 toggle an app's check
 * under a shared limit counted from SelectAppsActivity.selectedApps. Type 3 flips an item state,
 * type 4 toggles a theme like, and any other value completes a colour-picker dialog.
 */
package app.imageselector;

import app.ads.MultiCallback;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ralrorel.Analytics;
import app.select.AppSelectAdapter;
import app.select.AppViewHolder;
import collator.AppInfo2;
import com.android.colorpicker.ColorPickerLayout;
import com.gallery.imageselector.entry.Image;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.ThemeHelper;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s10.launcher.R;

import store.ui.ThemeListAdapter;
import store.ui.ThemeViewHolder2;
import theme.data.ThemeDataBean;
import items.ItemAdapter;
import items.ItemHolder;
import items.ItemState;
import picker.ColorPickerDialog;

// Shared click listener; the type chooses which screen's behaviour runs.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; the switch in onClick reads it on every click, so a holder rebound
     * with different behaviour needs a new ClickHandler.
     */
    public final int type;
    public final Object owner;
    public final Object data;
    public final Object extra;

    public ClickHandler(Object owner, int type, Object data, Object extra) {
        this.type = type;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override  
    public final void onClick(View view) {
        // Copied to locals once; each branch then casts them to the types its screen passes, so a
        // mismatched type and owner fails with ClassCastException.
        Object ownerObj = this.owner;
        Object itemObj = this.data;
        int resId;
        switch (this.type) {
            case 0: {
                ImageAdapter imageAdapter = (ImageAdapter) ownerObj;
                // In single-select mode the existing pick is dropped first, so a click swaps
                // images: with maxSelect 1 and A selected, clicking B removes A, the size becomes
                // 0 and B is added.
                if (imageAdapter.maxSelect == 1 && imageAdapter.selectedImages.size() == 1) {
                    Image image = (Image) imageAdapter.selectedImages.get(0);
                    ImageAdapter.removeSelectedImage(imageAdapter, image);
                }
                // A maxSelect of 0 or less means no limit; otherwise a full selection only shows a
                // toast, e.g. maxSelect 3 with 3 selected refuses a fourth.
                if (imageAdapter.maxSelect > 0 && imageAdapter.selectedImages.size() >= imageAdapter.maxSelect) {
                    AppCompatActivity appCompatActivity = imageAdapter.activity;
                    Analytics.makeToast(appCompatActivity, 0, appCompatActivity.getResources().getString(R.string.toast_already_select_enough_pictures, Integer.valueOf(imageAdapter.maxSelect))).show();
                    return;
                }
                imageAdapter.addSelectedImage((Image) itemObj);
                ImageAdapter.setCheckVisible((ImageViewHolder) extra, true);
                return;
            }
            case 1: {
                AppInfo2 itemInfo = (AppInfo2) itemObj;
                SelectAppsActivity selectApp = (SelectAppsActivity) ownerObj;
                // The limit is checked only when turning an app on, so unchecking is always
                // allowed.
                if (!itemInfo.selected) {
                    // count the apps that are already checked
                    int selectedCount = 0;
                    // Counts checked entries in the static list rather than a local counter; a
                    // null list counts as 0, so a click is refused only when selectedCount reaches
                    // selectApp.maxSelect.
                    if (SelectAppsActivity.selectedApps != null) {
                        for (int i = 0; i < SelectAppsActivity.selectedApps.size(); i++) {
                            if (((AppInfo2) SelectAppsActivity.selectedApps.get(i)).selected) {
                                selectedCount++;
                            }
                        }
                    }
                    if (selectedCount >= selectApp.maxSelect) {
                        Toast.makeText(selectApp, "Over max limit", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // XOR with true flips the flag; the check icon and the selection count are then
                // updated to match the new value.
                itemInfo.selected ^= true;
                ImageView checkView = (ImageView) extra;
                checkView.setSelected(itemInfo.selected);
                if (itemInfo.selected) {
                    resId = R.drawable.app_check;
                } else {
                    resId = R.drawable.app_uncheck;
                }
                checkView.setImageResource(resId);
                if (selectApp.multiCallback != null) {
                    selectApp.multiCallback.updateSelectionCount();
                    return;
                }
                return;
            }
            case 2: {
                AppInfo2 itemInfo = (AppInfo2) itemObj;
                AppSelectAdapter adapter = (AppSelectAdapter) ownerObj;
                // Unlike type 1, the limit is enforced only when the adapter has a listener,
                // because the maximum is read from the SelectAppsActivity held as that callback's
                // target.
                if (!itemInfo.selected && adapter.listener != null) {
                    MultiCallback callback = adapter.listener;
                    // count the apps that are already checked
                    int selectedCount = 0;
                    if (SelectAppsActivity.selectedApps != null) {
                        for (int i = 0; i < SelectAppsActivity.selectedApps.size(); i++) {
                            if (((AppInfo2) SelectAppsActivity.selectedApps.get(i)).selected) {
                                selectedCount++;
                            }
                        }
                    }
                    if (selectedCount >= ((SelectAppsActivity) callback.target).maxSelect) {
                        Toast.makeText(view.getContext(), "Over max limit", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                itemInfo.selected ^= true;
                ImageView imageView = ((AppViewHolder) extra).check;
                int checkRes;
                if (itemInfo.selected) {
                    checkRes = R.drawable.app_check;
                } else {
                    checkRes = R.drawable.app_uncheck;
                }
                imageView.setImageResource(checkRes);
                if (adapter.listener != null) {
                    adapter.listener.updateSelectionCount();
                    return;
                }
                return;
            }
            case 3: {
                ((ItemState) itemObj).checked ^= true;  
                int position = ((ItemHolder) extra).getAdapterPosition();
                ((ItemAdapter) ownerObj).notifyItemChanged(position);
                return;
            }
            case 4: {
                ((ThemeListAdapter) ownerObj).likeCount = ThemeHelper.getLikeNum(((ThemeListAdapter) ownerObj).activity, ((ThemeDataBean) itemObj).themeLikeNum, ((ThemeDataBean) itemObj).themeName);
                ((ThemeListAdapter) ownerObj).likedState = ThemeHelper.isLiked(((ThemeListAdapter) ownerObj).activity, ((ThemeDataBean) itemObj).themeName);
                if (!(((ThemeListAdapter) ownerObj).likedState)) {
                    ThemeHelper.addLikedTheme(((ThemeListAdapter) ownerObj).activity, (ThemeDataBean) itemObj);
                    ((ThemeViewHolder2) extra).likeCount.setText("" + (((ThemeListAdapter) ownerObj).likeCount + 1));
                    ThemeHelper.saveLikeNum(((ThemeListAdapter) ownerObj).activity, ((ThemeListAdapter) ownerObj).likeCount + 1, ((ThemeDataBean) itemObj).themeName);
                    ((ThemeDataBean) itemObj).themeLikeNum = ((ThemeListAdapter) ownerObj).likeCount + 1;
                    ((ThemeViewHolder2) extra).likeIcon.setImageResource(R.drawable.ic_love_selected);
                    ThemeHelper.setLiked(((ThemeListAdapter) ownerObj).activity, ((ThemeDataBean) itemObj).themeName, true);
                    ((ThemeDataBean) itemObj).isLike = true;
                    MobclickThemeReceiver.trackEvent(((ThemeListAdapter) ownerObj).activity, "theme_click_favorite");
                } else {
                    ThemeHelper.removeLikedTheme(((ThemeListAdapter) ownerObj).activity, (ThemeDataBean) itemObj);
                    ((ThemeViewHolder2) extra).likeCount.setText("" + (((ThemeListAdapter) ownerObj).likeCount - 1));
                    ThemeHelper.saveLikeNum(((ThemeListAdapter) ownerObj).activity, ((ThemeListAdapter) ownerObj).likeCount - 1, ((ThemeDataBean) itemObj).themeName);
                    ((ThemeDataBean) itemObj).themeLikeNum = ((ThemeListAdapter) ownerObj).likeCount - 1;
                    ((ThemeViewHolder2) extra).likeIcon.setImageResource(R.drawable.ic_love);
                    ThemeHelper.setLiked(((ThemeListAdapter) ownerObj).activity, ((ThemeDataBean) itemObj).themeName, false);
                    ((ThemeDataBean) itemObj).isLike = false;
                }
                ((ThemeViewHolder2) extra).likeIcon.startAnimation(AnimationUtils.loadAnimation(((ThemeListAdapter) ownerObj).activity, R.anim.like_icon_anim));
                return;
            }
            default: {
                // Reached for every type other than 0 to 4.
                ColorPickerDialog colorPickerDialog2 = (ColorPickerDialog) ownerObj;
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) itemObj;
                MaterialDialog materialDialog = (MaterialDialog) extra;
                // If the layout's value equals the current selectedColor, both dialogs are closed
                // without reporting a selection.
                if (colorPickerLayout.a.a() == colorPickerDialog2.selectedColor) {
                    materialDialog.dismiss();
                    colorPickerDialog2.dismiss();
                } else {
                    int color = colorPickerLayout.a.a();
                    // The stored colour is replaced, and palette.a is called only when both
                    // palette and colors are set; onColorSelected then runs before only the
                    // MaterialDialog is dismissed.
                    if (colorPickerDialog2.selectedColor != color) {
                        colorPickerDialog2.selectedColor = color;
                        if (colorPickerDialog2.palette != null) {
                            if (colorPickerDialog2.colors != null) {
                                colorPickerDialog2.palette.a(color, colorPickerDialog2.colors);
                            }
                        }
                    }
                    colorPickerDialog2.onColorSelected(colorPickerLayout.a.a());
                    materialDialog.dismiss();
                }
                return;
            }
        }
    }
}
