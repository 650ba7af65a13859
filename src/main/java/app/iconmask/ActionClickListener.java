/*
 * One click handler shared by many lists and widgets, choosing its action by the integer type
 * given at construction and casting the two stored objects to whatever that type expects. Types 0
 * to 8 each have their own case, and any other value, including the 9 set by the wallpaper
 * constructor, falls to the default branch. Callers must pair each type with the right objects,
 * because a wrong pairing only fails at click time with a ClassCastException. Most cases read
 * their data from the owning adapter or activity, then start an activity, update a shared list and
 * notify its adapter, or refresh a preview.
 */
package app.iconmask;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.MultiCallback;
import app.collections.CollectionUtils;
import app.font.FontUtil;
import app.ralrorel.Analytics;
import app.image.GlideOptions;
import app.image.ThumbnailOptions;
import app.imageselector.ImageAdapter;
import app.info.AppInfo2;
import app.info.SiteInfo;
import app.launcher.ui.DialogLauncher;
import app.layer.LayerItem;
import app.layer.ThemeConfigItem;
import app.list.BottomSheetHolder;
import app.list.SelectableAdapter;
import app.search.SearchItemHolder;
import app.search.SearchPageAdapter;
import app.search.SearchPanel;
import app.sidebar.CalendarDayAdapter;
import app.sidebar.CalendarWidget;
import app.sidebar.MoreItemViewHolder;
import app.sidebar.SidebarMoreAdapter;
import app.state.AppStateListener;
import app.widget.SwitchWidgetView;
import app.widget2.WallpaperAdapter;
import app.widget2.WallpaperViewHolder;
import preview.SearchHost;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.views.AutoLineBreakLayout;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s.launcher.Utilities;
import com.model.s.slidingmenu.custom.SidebarEditActivity;
import com.model.s.switchwidget.SettingSwitchActivity;
import com.model.s10.launcher.R;
import com.parallax.compat.ParallaxWallpaperActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Selects the case run in onClick and is fixed for the life of the listener.
   */
  public final int type;

  /**
   * Usually the adapter, panel or widget that owns the clicked item, with its concrete type set by
   * type.
   */
  public final Object first;

  /**
   * The clicked item's data, holder or context; for type 3 it is the adapter to refresh after a
   * reorder.
   */
  public final Object second;

  public ActionClickListener(int type, Object first, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      // Reached for type 9 and any unlisted type; first must be a WallpaperAdapter and second a
      // WallpaperViewHolder or the casts fail.
      default:
        int adapterPosition = ((WallpaperViewHolder) second).getAbsoluteAdapterPosition();
        WallpaperAdapter adapter = (WallpaperAdapter) first;
        if (adapterPosition == 2) {
          adapter.parallaxView.getContext();
          int mode = ParallaxWallpaperActivity.mode;
        } else {
          adapter.parallaxView.getContext();
          int mode = ParallaxWallpaperActivity.mode;
        }
        break;
      case 8:
        Context context = (Context) second;
        // Opens the switch settings screen for this widget, passing its id under the WidgetId
        // extra; second must be a Context able to start activities.
        Intent intent = new Intent(context, SettingSwitchActivity.class);
        intent.putExtra("WidgetId", ((SwitchWidgetView) first).widgetId);
        context.startActivity(intent);
        break;
      case 7:
        // The holder position indexes straight into the activity's siteList, so that list must
        // keep the same order as the adapter's items.
        int position = ((SearchItemHolder) second).getPosition();
        com.example.search.SearchActivity searchActivity = ((SearchPageAdapter) first).helper.activity;
        SiteInfo info = (SiteInfo) searchActivity.siteList.get(position);
        CollectionUtils.openUrl(searchActivity, info.url);
        MobclickAgent.onEvent(searchActivity.context, "search_homepage_websites");
        break;
      case 6:
        AppInfo2 appInfo = (AppInfo2) second;
        // Entries without a launch intent are ignored entirely: no launch, no analytics event, and
        // the keyboard stays open.
        if (appInfo.intent != null)
        {
          SearchPanel searchPanel = (SearchPanel) first;
          if ((searchPanel.activity.getApplicationContext() instanceof AppStateListener)) {
            try {
                appInfo.intent.getComponent();
                ((AppStateListener) searchPanel.activity.getApplicationContext()).getClass();
            } catch (Exception ignored){}
          }
          // A failed launch is caught and shown as a toast, and the analytics event and keyboard
          // hiding still run afterward.
          try {
              searchPanel.activity.startActivity(appInfo.intent);
          }catch (Exception e){
              Toast.makeText(searchPanel.activity, "App not found", Toast.LENGTH_LONG).show();
          }
          MobclickAgent.onEvent(searchPanel.activity, "search_click_recent");
          // The keyboard is hidden only when some view has focus, because its window token is
          // needed for the call.
          View currentFocus = searchPanel.activity.getCurrentFocus();
          if (currentFocus != null) {
            InputMethodManager manager = (InputMethodManager) searchPanel.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          }
        }
        break;
      case 5:
        MoreItemViewHolder moreHolder = (MoreItemViewHolder) second;
        // The position is negative while the holder has no adapter position and can pass the list
        // end if the list changed since binding; both cases ignore the click.
        int pos = moreHolder.getAdapterPosition();
        if (pos < 0)
          break;
        SidebarMoreAdapter adapter1 = (SidebarMoreAdapter) first;
        if (pos >= adapter1.activity.moreItems.size())
          break;
        String name = (String) adapter1.activity.moreItems.get(pos);
        SidebarEditActivity activity = adapter1.activity;
        activity.addedItems.add(name);
        ArrayList arrayList = activity.moreItems;
        // The index is taken before removal so notifyItemRemoved gets the slot the item occupied;
        // moving the item at index 2 of five notifies removal at 2 and leaves four.
        int index = arrayList.indexOf(name);
          arrayList.remove(name);
        activity.addedAdapter.notifyDataSetChanged();
        // Falls back to a full refresh when the name was not found in the list.
        if (index >= 0)
          activity.moreAdapter.notifyItemRemoved(index);
        else
          activity.moreAdapter.notifyDataSetChanged();
        break;
      case 4:
        CalendarDayAdapter dayAdapter = (CalendarDayAdapter) first;
        // On Android 6 and later, without the calendar permission, the click only requests
        // READ_CALENDAR and stores this widget on the launcher as the view waiting for the result.
        if (Utilities.ATLEAST_MARSHMALLOW && FontUtil.checkPermission(CalendarWidget.getLauncher(dayAdapter.owner)) != PackageManager.PERMISSION_GRANTED)
        {
          CalendarWidget calendarWidget = dayAdapter.owner;
          FontUtil.requestPermission(CalendarWidget.getLauncher(calendarWidget), new String[] { "android.permission.READ_CALENDAR" });
          CalendarWidget.getLauncher(calendarWidget).mPermissionReqBaseView = calendarWidget;
        }
        else
        {
          String day = (String) second;
          // Only cells holding digits select a day; blank or non-numeric cells are passed to the
          // widget's own click handling.
          if (!TextUtils.isEmpty(day) && TextUtils.isDigitsOnly(day))
          {
            CalendarWidget widget = dayAdapter.owner;
            int previousDay = widget.selectedDay;
            // Both the old and new cells are redrawn so the selection mark moves; cells are found
            // by their text, so picking 15 after 3 notifies the cells "3" and "15".
            widget.selectedDay = Integer.parseInt(day);
            // The date keeps the current year, month, minutes and seconds; only the day of month
            // and the hour are replaced before its millisecond time goes to loadEvents.
            Date date = new Date();
            date.setDate(widget.selectedDay);
            date.setHours(0);
            dayAdapter.notifyItemChanged(widget.dayCells.indexOf("" + previousDay));
            dayAdapter.notifyItemChanged(widget.dayCells.indexOf("" + day));
            CalendarWidget.loadEvents(widget, date.getTime());
          }
          else
          {
            dayAdapter.owner.onClick(view);
          }
        }
        break;
      case 3:
        BottomSheetHolder sheetHolder = (BottomSheetHolder) first;
        ThemeConfigItem selected = sheetHolder.selected;
        if (selected == null)
          break;
        // Moves the selected item one step earlier; an item already first, or one not found (index
        // -1), fails the i - 1 >= 0 test and stays put.
        int i = sheetHolder.configItems.indexOf(selected);
        if ((sheetHolder.configItems.size() > 0) && (i - 1 >= 0))
        {
          // With the selection at index 2, the entries at 2 and 1 trade places in layerItems and
          // configItems, and the two matching LayerItems also trade places in layers wherever they
          // sit there.
          LayerItem currentItem = (LayerItem) sheetHolder.layerItems.get(i);
          LayerItem previousItem = (LayerItem) sheetHolder.layerItems.get(i - 1);
          ArrayList layers = sheetHolder.layers;
          Collections.swap(layers, layers.indexOf(currentItem), sheetHolder.layers.indexOf(previousItem));
          Collections.swap(sheetHolder.layerItems, i, i - 1);
          Collections.swap(sheetHolder.configItems, i, i - 1);
          ((SelectableAdapter) second).notifyDataSetChanged();
        }
        break;
      case 2:
        ImageAdapter imageAdapter = (ImageAdapter) first;
        // A maxSelect of zero or less means no limit; with maxSelect 3 and three images already
        // chosen, a fourth click shows a toast and adds nothing.
        if (imageAdapter.maxSelect > 0 && imageAdapter.selectedImages.size() >= imageAdapter.maxSelect)
        {
          AppCompatActivity activity1 = imageAdapter.activity;
          Analytics.makeToast(activity1, 0, activity1.getResources().getString(R.string.toast_already_select_enough_pictures, new Object[] { Integer.valueOf(imageAdapter.maxSelect) })).show();
          break;
        }
        ArrayList selectedImages = imageAdapter.selectedImages;
        Image image1 = (Image) second;
        selectedImages.add(image1);
        MultiCallback multiCallback = imageAdapter.updater;
        // Without an updater the image is still recorded as selected, but no preview is shown.
        if (multiCallback == null)
          break;
        int selectedCount = selectedImages.size();
        ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) multiCallback.target;
        imageSelectorActivity.selectedImage = image1;
        imageSelectorActivity.selectedCount = selectedCount;
        String path = image1.path;
        ThumbnailOptions thumbnailOptions = GlideOptions.DEFAULT;
        Uri uri = image1.uri;
        // The content uri is preferred as the preview source, and the file path is used only when
        // the image has no uri.
        if (uri != null) {
            com.bumptech.glide.n_2 request = (com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) com.bumptech.glide.c_2.d(imageSelectorActivity).f(imageSelectorActivity).f(uri).z(false)).g(thumbnailOptions)).h();
            request.I(imageSelectorActivity.previewImage);
        }else {
            com.bumptech.glide.n_2 request = (com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) com.bumptech.glide.c_2.d(imageSelectorActivity).f(imageSelectorActivity).j(path).z(false)).g(thumbnailOptions)).h();
            request.I(imageSelectorActivity.previewImage);
        }

        // The bitmap is always decoded from the path, even when the preview came from the uri.
        imageSelectorActivity.selectedBitmap = BitmapFactory.decodeFile(path);
        imageSelectorActivity.previewLayout.setVisibility(View.VISIBLE);
        break;
      case 0:
    	  IconMaskOption option = (IconMaskOption) second;
    	  // A real mask shape needs an icon back first: if the picker has no options or its first
    	  // option has an empty title, a toast is shown and the selection is left unchanged.
    	  if (!"none".equals(option.iconMaskName)) {
    	      IconMaskSection section = ((IconMaskAdapter) first).owner;
    	      if ((section.picker.options == null) || (section.picker.options.size() == 0) || (TextUtils.isEmpty(((IconBackOption) section.picker.options.get(0)).backTitle))) {
    	    	  Toast.makeText(section.activity, R.string.icon_mask_selcted_check_msg, Toast.LENGTH_SHORT).show();
    	    	  return;
    	      }
    	  }
    	  // Keeps a single selection: the old view loses its highlight, the selected list is
    	  // reduced to this option, and the clicked view becomes the remembered one.
    	  if (((IconMaskAdapter) first).owner.selectedView != null) {
    		  ((IconMaskAdapter) first).owner.selectedView.setSelected(false);
    	  }
    	  ((IconMaskAdapter) first).owner.selected.clear();
    	  ((IconMaskAdapter) first).owner.selected.add(option);
    	  ((IconMaskAdapter) first).owner.selectedView = ((ImageView) view);
    	  view.setSelected(true);
    	  // Outside size mode, choosing a real shape also opens a dialog wired to the section's
    	  // MaskScaleCallback.
    	  if (!((IconMaskAdapter) first).context.getResources().getBoolean(R.bool.icon_mask_size_mode) &&
    			  !"none".equals(option.iconMaskName)) {
    		  DialogLauncher.show(((IconMaskAdapter) first).owner.activity.getSupportFragmentManager(), 3, ((IconMaskAdapter) first).owner.callback);
    	  }
    	  // The refresh is scheduled last so it sees the new selection.
    	  IconMaskSection.scheduleRefresh(((IconMaskAdapter) first).owner);
    	  break;
      case 1:
    	  SearchHost searchHost = ((AutoLineBreakLayout) first).searchHost;
    	  // Keyword chips do nothing until a search host is attached.
    	  if (searchHost != null) {
    		  searchHost.getClass();
    		  ArrayList keywords = SearchActivity.keywordList;
    		  Context searchContext = searchHost.context;
    		  // Opens the search screen with the tapped keyword, flagged as opened from a tab.
    		  Intent keywordIntent = new Intent(searchContext, SearchActivity.class);
    		  keywordIntent.putExtra("key_word", (String) second);
    		  keywordIntent.putExtra("is_tab", true);
    		  searchContext.startActivity(keywordIntent);
    	  }
        break;
    }
    return;
  }

  /**
   * Used by the wallpaper list; type 9 has no case of its own, so clicks go to the default branch,
   * and the item argument is not stored.
   */
  public ActionClickListener(WallpaperAdapter adapter, WallpaperViewHolder viewHolder, WallpaperItem item) {
    this.type = 9;
    this.first = adapter;
    this.second = viewHolder;
  }
}
