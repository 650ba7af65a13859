/*
 * Maps layout integers and tag strings to generated binding objects for the androidx data binding
 * library, as a subclass of DataBinderMapper. A layout integer is first turned into a local number
 * from 1 to 52 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root
 * view's tag against the expected tag string and constructs the matching binding class.
 * getLayoutId goes the other way, from tag string to layout integer, through the table in
 * DataBinderMapperImpl$InnerLayoutIdLookup, and collectDependencies supplies fifteen further
 * mappers. The lookup tables are static and filled at class initialisation, the methods here only
 * read them, and an id or tag this mapper does not know yields null or 0 rather than an exception.
 */
package com.model.s.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s.launcher.databinding.ActivityPrimeSubSectionAllBindingImpl;
import com.model.s.launcher.databinding.ActivityPrimeSubSectionBindingImpl;
import com.model.s.launcher.databinding.ActivityPrimeSubSectionRemoveadBindingImpl;
import com.model.s.launcher.databinding.ActivityPrimeSubSectionUnlockFeatureBindingImpl;
import com.model.s.launcher.databinding.ActivityPrimeSubSectionUnlockThemeBindingImpl;
import com.model.s.launcher.databinding.ActivitySettingChooseBindingImpl;
import com.model.s.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.model.s.launcher.databinding.ClockThemeListViewBindingImpl;
import com.model.s.launcher.databinding.ClockWidgetIos4x2BindingImpl;
import com.model.s.launcher.databinding.ClockWidgetIos4x4BindingImpl;
import com.model.s.launcher.databinding.ClockWidgetIosBindingImpl;
import com.model.s.launcher.databinding.ColorIconEditBottomLayoutBindingImpl;
import com.model.s.launcher.databinding.ColorIconEditTabLayoutBindingImpl;
import com.model.s.launcher.databinding.CustomCalendarLayoutBindingImpl;
import com.model.s.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.model.s.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.model.s.launcher.databinding.CustomWidgetMarqueeTextViewChildBindingImpl;
import com.model.s.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.model.s.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.model.s.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.model.s.launcher.databinding.DownloadProgressContentDialogBindingImpl;
import com.model.s.launcher.databinding.FlipWidgetAddBindingImpl;
import com.model.s.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.model.s.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.model.s.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.model.s.launcher.databinding.FolderExpandLayoutBindingImpl;
import com.model.s.launcher.databinding.FolderSuperConfigMainLayoutBindingImpl;
import com.model.s.launcher.databinding.FolderSuperConfigSectionBackgroundBindingImpl;
import com.model.s.launcher.databinding.FolderSuperConfigSectionGridBindingImpl;
import com.model.s.launcher.databinding.FolderSuperConfigSectionSwipeActionBindingImpl;
import com.model.s.launcher.databinding.FolderSuperConfigSectionTitleBindingImpl;
import com.model.s.launcher.databinding.FolderSuperConfigTabLayoutBindingImpl;
import com.model.s.launcher.databinding.FolderSuperConfigViewPagerBindingImpl;
import com.model.s.launcher.databinding.ItemColorConfigOptionBindingImpl;
import com.model.s.launcher.databinding.ItemColorOptionBindingImpl;
import com.model.s.launcher.databinding.ItemDecorationOptionBindingImpl;
import com.model.s.launcher.databinding.ItemShapeOptionBindingImpl;
import com.model.s.launcher.databinding.LibClockWidgetLayoutBindingImpl;
import com.model.s.launcher.databinding.PrimeGuideActivityBindingImpl;
import com.model.s.launcher.databinding.PrimeGuideDialogLayoutBindingImpl;
import com.model.s.launcher.databinding.SearchBarPictureLayoutBindingImpl;
import com.model.s.launcher.databinding.SuperFolderLayoutBindingImpl;
import com.model.s.launcher.databinding.TabColorConfigContentBindingImpl;
import com.model.s.launcher.databinding.TabColorContentBindingImpl;
import com.model.s.launcher.databinding.TabDecorationContentBindingImpl;
import com.model.s.launcher.databinding.TabShapeContentBindingImpl;
import com.model.s.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.model.s.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl;
import com.model.s.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.model.s.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.model.s.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.model.s.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.model.s.launcher.databinding.WidgetThemesItemLayoutBindingImpl;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so every instance behaves the same. The lookup methods share one
 * convention: an unknown id or tag gives null or 0, while a known layout whose view carries a
 * missing or wrong tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers, one per data-bound layout, running from 1 to 52 without gaps. They are
   * the case labels in both getDataBinder switches and must equal the plain numbers put into
   * INTERNAL_LAYOUT_ID_LOOKUP below. None is 0, which matters because a missing key in that lookup
   * also reads as 0 and is rejected by the > 0 test.
   */
  private static final int LAYOUT_ACTIVITYPRIMESUBSECTION = 1;
  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONALL = 2;
  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD = 3;
  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE = 4;
  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME = 5;
  private static final int LAYOUT_ACTIVITYSETTINGCHOOSE = 6;
  private static final int LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT = 7;
  private static final int LAYOUT_CLOCKTHEMELISTVIEW = 8;
  private static final int LAYOUT_CLOCKWIDGETIOS = 9;
  private static final int LAYOUT_CLOCKWIDGETIOS4X2 = 10;
  private static final int LAYOUT_CLOCKWIDGETIOS4X4 = 11;
  private static final int LAYOUT_COLORICONEDITBOTTOMLAYOUT = 12;
  private static final int LAYOUT_COLORICONEDITTABLAYOUT = 13;
  private static final int LAYOUT_CUSTOMCALENDARLAYOUT = 14;
  private static final int LAYOUT_CUSTOMTEXTCLOCKLAYOUT = 15;
  private static final int LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD = 16;
  private static final int LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD = 17;
  private static final int LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD = 18;
  private static final int LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD = 19;
  private static final int LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD = 20;
  private static final int LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG = 21;
  private static final int LAYOUT_FLIPWIDGETADD = 22;
  private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 23;
  private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 24;
  private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 25;
  private static final int LAYOUT_FOLDEREXPANDLAYOUT = 26;
  private static final int LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT = 27;
  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND = 28;
  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONGRID = 29;
  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION = 30;
  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE = 31;
  private static final int LAYOUT_FOLDERSUPERCONFIGTABLAYOUT = 32;
  private static final int LAYOUT_FOLDERSUPERCONFIGVIEWPAGER = 33;
  private static final int LAYOUT_ITEMCOLORCONFIGOPTION = 34;
  private static final int LAYOUT_ITEMCOLOROPTION = 35;
  private static final int LAYOUT_ITEMDECORATIONOPTION = 36;
  private static final int LAYOUT_ITEMSHAPEOPTION = 37;
  private static final int LAYOUT_LIBCLOCKWIDGETLAYOUT = 38;
  private static final int LAYOUT_PRIMEGUIDEACTIVITY = 39;
  private static final int LAYOUT_PRIMEGUIDEDIALOGLAYOUT = 40;
  private static final int LAYOUT_SEARCHBARPICTURELAYOUT = 41;
  private static final int LAYOUT_SUPERFOLDERLAYOUT = 42;
  private static final int LAYOUT_TABCOLORCONFIGCONTENT = 43;
  private static final int LAYOUT_TABCOLORCONTENT = 44;
  private static final int LAYOUT_TABDECORATIONCONTENT = 45;
  private static final int LAYOUT_TABSHAPECONTENT = 46;
  /**
   * The only local number that stands for two binding classes; getDataBinder picks the portrait or
   * the landscape implementation by tag.
   */
  private static final int LAYOUT_THEMEICONSHAPELAYOUT = 47;
  private static final int LAYOUT_THEMESELECTITEMLAYOUT = 48;
  private static final int LAYOUT_THEMESELECTLAYOUT = 49;
  private static final int LAYOUT_WALLPAPERSELECTITEMLAYOUT = 50;
  private static final int LAYOUT_WALLPAPERSELECTLAYOUT = 51;
  private static final int LAYOUT_WIDGETTHEMESITEMLAYOUT = 52;

  /**
   * Maps a layout integer to one of the local numbers above and is sized for the 52 entries put
   * into it. SparseIntArray.get returns 0 for an id that was never put, which is how layouts this
   * mapper does not list are recognised and turned away.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each value is a literal that must match its constant, e.g. activity_prime_sub_section → 1 =
    // LAYOUT_ACTIVITYPRIMESUBSECTION. If a constant were renumbered without changing its literal
    // here, the switch would reach another layout's case and reject the tag with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_all, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_removead, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_unlock_feature, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_unlock_theme, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_choose, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_free_style_text_clock_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_theme_list_view, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios_4x2, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios_4x4, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_icon_edit_bottom_layout, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_icon_edit_tab_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_calendar_layout, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_clock_layout, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_image_view_child, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_marquee_text_view_child, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_shape_image_view_child, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_clock_child, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_view_child, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_progress_content_dialog, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_add, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_item, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_layout, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_item_edit_layout, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_expand_layout, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_main_layout, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_background, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_grid, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_swipe_action, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_title, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_tab_layout, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_view_pager, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_config_option, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_option, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_decoration_option, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shape_option, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_clock_widget_layout, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_guide_activity, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_guide_dialog_layout, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_bar_picture_layout, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_folder_layout, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_color_config_content, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_color_content, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_decoration_content, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_shape_content, 46);
    // Only one entry for theme_icon_shape_layout: the landscape key shares this layout integer, so
    // no separate local number is needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_icon_shape_layout, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_item_layout, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_layout, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_item_layout, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_layout, 51);
    // Last entry; the 52 puts fill the 52 slots the array was sized for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_themes_item_layout, 52);
  }

  /**
   * Returns a new list on each call, holding fifteen mapper instances, each constructed fresh: the
   * androidx base adapters mapper first, then fourteen mappers from other packages. The list is a
   * plain ArrayList that is not kept anywhere here, so a caller may change it without affecting
   * later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 15 equals the number of add calls, so the list never grows while it
    // is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.example.search.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.welrovan.editlib.DataBinderMapperImpl());
    result.add(new com.welrovan.select.DataBinderMapperImpl());
    result.add(new com.welrovan.theme.DataBinderMapperImpl());
    result.add(new com.welrovan.toolboxlib.DataBinderMapperImpl());
    result.add(new com.midelor.freestyle.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    result.add(new com.midelor.wallpaperwall.DataBinderMapperImpl());
    result.add(new com.liveeffectlib.DataBinderMapperImpl());
    result.add(new com.dalnorio.lib.landetia.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
    // Entries appear in the order of the add calls above; nothing here sorts or removes
    // duplicates.
    return result;
  }

  /**
   * Builds the binding for a single root view. The layoutId is translated to a local number, and
   * the method returns null if it is not one of this mapper's 52 layouts. Otherwise the view must
   * carry a non-null tag, which is compared with the tag string expected for that layout. For
   * example, layoutId = R.layout.flip_widget_add gives 22: a view tagged
   * "layout/flip_widget_add_0" yields a FlipWidgetAddBindingImpl, and any other tag throws
   * IllegalArgumentException naming flip_widget_add and the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // view is not dereferenced until this id is found to belong here, so an unknown layoutId
    // returns null even when view is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every constant is at least 1, so this test means exactly "layoutId is in the table"; any
    // other id falls through to return null.
    if(localizedLayoutId > 0) {
      // Read once and reused by every case. It is compared below with String.equals, so a tag
      // object that is not an equal String never matches.
      final Object tag = view.getTag();
      // A known layout with an untagged root throws RuntimeException, unlike an unknown layout,
      // which returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact string match on the tag builds the binding, and
      // anything else throws IllegalArgumentException with the received tag in its message.
      // Because every case either returns or throws, no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRIMESUBSECTION: {
          if ("layout/activity_prime_sub_section_0".equals(tag)) {
            return new ActivityPrimeSubSectionBindingImpl(view, bindingComponent);
          }
          // The message names the layout and echoes the tag, e.g. a view tagged "layout/other_0"
          // gives "The tag for activity_prime_sub_section is invalid. Received: layout/other_0".
          throw new IllegalArgumentException("The tag for activity_prime_sub_section is invalid. Received: " + tag);
        }
        // This tag starts with the same text as the activity_prime_sub_section tag, but equals
        // compares whole strings, so each tag satisfies only its own case.
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONALL: {
          if ("layout/activity_prime_sub_section_all_0".equals(tag)) {
            return new ActivityPrimeSubSectionAllBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD: {
          if ("layout/activity_prime_sub_section_removead_0".equals(tag)) {
            return new ActivityPrimeSubSectionRemoveadBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_removead is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE: {
          if ("layout/activity_prime_sub_section_unlock_feature_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockFeatureBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME: {
          if ("layout/activity_prime_sub_section_unlock_theme_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockThemeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGCHOOSE: {
          if ("layout/activity_setting_choose_0".equals(tag)) {
            return new ActivitySettingChooseBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_setting_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT: {
          if ("layout/clock_free_style_text_clock_layout_0".equals(tag)) {
            return new ClockFreeStyleTextClockLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for clock_free_style_text_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKTHEMELISTVIEW: {
          if ("layout/clock_theme_list_view_0".equals(tag)) {
            return new ClockThemeListViewBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for clock_theme_list_view is invalid. Received: " + tag);
        }
        // Unlike the other layouts, clock_widget_ios is also handled by the View[] overload below,
        // and its binding class is constructed from an array of views.
        case  LAYOUT_CLOCKWIDGETIOS: {
          if ("layout/clock_widget_ios_0".equals(tag)) {
            // The single view is wrapped in a one-element array, so this path and the multi-view
            // getDataBinder reach the same constructor with the view in slot 0.
            return new ClockWidgetIosBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
        }
        // The 4x2 and 4x4 variants are separate layouts with their own local numbers, and they use
        // the single-view constructor, unlike clock_widget_ios above.
        case  LAYOUT_CLOCKWIDGETIOS4X2: {
          if ("layout/clock_widget_ios_4x2_0".equals(tag)) {
            return new ClockWidgetIos4x2BindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios_4x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETIOS4X4: {
          if ("layout/clock_widget_ios_4x4_0".equals(tag)) {
            return new ClockWidgetIos4x4BindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios_4x4 is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORICONEDITBOTTOMLAYOUT: {
          if ("layout/color_icon_edit_bottom_layout_0".equals(tag)) {
            return new ColorIconEditBottomLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for color_icon_edit_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORICONEDITTABLAYOUT: {
          if ("layout/color_icon_edit_tab_layout_0".equals(tag)) {
            return new ColorIconEditTabLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for color_icon_edit_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCALENDARLAYOUT: {
          if ("layout/custom_calendar_layout_0".equals(tag)) {
            return new CustomCalendarLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for custom_calendar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTEXTCLOCKLAYOUT: {
          if ("layout/custom_text_clock_layout_0".equals(tag)) {
            return new CustomTextClockLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for custom_text_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD: {
          if ("layout/custom_widget_image_view_child_0".equals(tag)) {
            return new CustomWidgetImageViewChildBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for custom_widget_image_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD: {
          if ("layout/custom_widget_marquee_text_view_child_0".equals(tag)) {
            return new CustomWidgetMarqueeTextViewChildBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for custom_widget_marquee_text_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD: {
          if ("layout/custom_widget_shape_image_view_child_0".equals(tag)) {
            return new CustomWidgetShapeImageViewChildBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for custom_widget_shape_image_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD: {
          if ("layout/custom_widget_text_clock_child_0".equals(tag)) {
            return new CustomWidgetTextClockChildBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for custom_widget_text_clock_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD: {
          if ("layout/custom_widget_text_view_child_0".equals(tag)) {
            return new CustomWidgetTextViewChildBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for custom_widget_text_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG: {
          if ("layout/download_progress_content_dialog_0".equals(tag)) {
            return new DownloadProgressContentDialogBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for download_progress_content_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETADD: {
          if ("layout/flip_widget_add_0".equals(tag)) {
            return new FlipWidgetAddBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for flip_widget_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGITEM: {
          if ("layout/flip_widget_config_item_0".equals(tag)) {
            return new FlipWidgetConfigItemBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
          if ("layout/flip_widget_config_layout_0".equals(tag)) {
            return new FlipWidgetConfigLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
          if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
            return new FlipWidgetItemEditLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for flip_widget_item_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDEREXPANDLAYOUT: {
          if ("layout/folder_expand_layout_0".equals(tag)) {
            return new FolderExpandLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for folder_expand_layout is invalid. Received: " + tag);
        }
        // The seven folder_super_config layouts, numbers 27 to 33, each have their own tag and
        // binding class; a shared name prefix does not let one tag pass another's check.
        case  LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT: {
          if ("layout/folder_super_config_main_layout_0".equals(tag)) {
            return new FolderSuperConfigMainLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND: {
          if ("layout/folder_super_config_section_background_0".equals(tag)) {
            return new FolderSuperConfigSectionBackgroundBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONGRID: {
          if ("layout/folder_super_config_section_grid_0".equals(tag)) {
            return new FolderSuperConfigSectionGridBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION: {
          if ("layout/folder_super_config_section_swipe_action_0".equals(tag)) {
            return new FolderSuperConfigSectionSwipeActionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_swipe_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE: {
          if ("layout/folder_super_config_section_title_0".equals(tag)) {
            return new FolderSuperConfigSectionTitleBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGTABLAYOUT: {
          if ("layout/folder_super_config_tab_layout_0".equals(tag)) {
            return new FolderSuperConfigTabLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGVIEWPAGER: {
          if ("layout/folder_super_config_view_pager_0".equals(tag)) {
            return new FolderSuperConfigViewPagerBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORCONFIGOPTION: {
          if ("layout/item_color_config_option_0".equals(tag)) {
            return new ItemColorConfigOptionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_color_config_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOROPTION: {
          if ("layout/item_color_option_0".equals(tag)) {
            return new ItemColorOptionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_color_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDECORATIONOPTION: {
          if ("layout/item_decoration_option_0".equals(tag)) {
            return new ItemDecorationOptionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_decoration_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAPEOPTION: {
          if ("layout/item_shape_option_0".equals(tag)) {
            return new ItemShapeOptionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_shape_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBCLOCKWIDGETLAYOUT: {
          if ("layout/lib_clock_widget_layout_0".equals(tag)) {
            return new LibClockWidgetLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for lib_clock_widget_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIMEGUIDEACTIVITY: {
          if ("layout/prime_guide_activity_0".equals(tag)) {
            return new PrimeGuideActivityBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for prime_guide_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIMEGUIDEDIALOGLAYOUT: {
          if ("layout/prime_guide_dialog_layout_0".equals(tag)) {
            return new PrimeGuideDialogLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for prime_guide_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHBARPICTURELAYOUT: {
          if ("layout/search_bar_picture_layout_0".equals(tag)) {
            return new SearchBarPictureLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for search_bar_picture_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERFOLDERLAYOUT: {
          if ("layout/super_folder_layout_0".equals(tag)) {
            return new SuperFolderLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for super_folder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABCOLORCONFIGCONTENT: {
          if ("layout/tab_color_config_content_0".equals(tag)) {
            return new TabColorConfigContentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for tab_color_config_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TABCOLORCONTENT: {
          if ("layout/tab_color_content_0".equals(tag)) {
            return new TabColorContentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for tab_color_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TABDECORATIONCONTENT: {
          if ("layout/tab_decoration_content_0".equals(tag)) {
            return new TabDecorationContentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for tab_decoration_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TABSHAPECONTENT: {
          if ("layout/tab_shape_content_0".equals(tag)) {
            return new TabShapeContentBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for tab_shape_content is invalid. Received: " + tag);
        }
        // Local number 47 accepts two tags because the table in
        // DataBinderMapperImpl$InnerLayoutIdLookup maps both the portrait key and the
        // "layout-land/" key to one layout integer. The portrait tag is tested first. Order does
        // not change the outcome, since the two strings differ, and a tag matching neither throws.
        case  LAYOUT_THEMEICONSHAPELAYOUT: {
          if ("layout/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingImpl(view, bindingComponent);
          }
          // For example, getLayoutId("layout-land/theme_icon_shape_layout_0") returns the shared
          // integer, which maps to 47 here, and this branch builds the landscape binding class
          // from the same layoutId.
          if ("layout-land/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingLandImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for theme_icon_shape_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTITEMLAYOUT: {
          if ("layout/theme_select_item_layout_0".equals(tag)) {
            return new ThemeSelectItemLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for theme_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTLAYOUT: {
          if ("layout/theme_select_layout_0".equals(tag)) {
            return new ThemeSelectLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for theme_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTITEMLAYOUT: {
          if ("layout/wallpaper_select_item_layout_0".equals(tag)) {
            return new WallpaperSelectItemLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTLAYOUT: {
          if ("layout/wallpaper_select_layout_0".equals(tag)) {
            return new WallpaperSelectLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_layout is invalid. Received: " + tag);
        }
        // Last case, local number 52. A number present in the lookup but with no case here would
        // leave the switch and return null.
        case  LAYOUT_WIDGETTHEMESITEMLAYOUT: {
          if ("layout/widget_themes_item_layout_0".equals(tag)) {
            return new WidgetThemesItemLayoutBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for widget_themes_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // returns or throws; null means this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for a layout whose binding is built from several root views. Only clock_widget_ios is
   * built here; every other known layout, once past the null-tag check, leaves the switch and
   * returns null, just as an unknown id does.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the outcome; the tags of any later views in the array
      // are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Applies to every known layout, including those this overload cannot build: a
        // flip_widget_add id with an untagged views[0] throws here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The whole array, not just views[0], is passed to the binding constructor.
        case  LAYOUT_CLOCKWIDGETIOS: {
          if ("layout/clock_widget_ios_0".equals(tag)) {
            return new ClockWidgetIosBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for known layouts other than clock_widget_ios whose first view
    // has a tag.
    return null;
  }

  /**
   * Turns a tag string into a layout integer, the reverse of the switch above, by delegating to
   * the static map in DataBinderMapperImpl$InnerLayoutIdLookup. For example,
   * "layout/tab_shape_content_0" returns the R.layout.tab_shape_content value. The
   * "layout-land/theme_icon_shape_layout_0" key returns the same integer as its portrait key.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched. Any unknown tag also gives 0, so
    // the return value cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Exact-match lookup: a tag that differs in letter case, in its prefix or in its "_0" suffix
    // finds nothing.
    Integer tmpVal = DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads its answer from DataBinderMapperImpl$InnerBrLookup.sKeys, using localId as the key, and
   * returns it unchanged. Unlike getLayoutId, there is no fallback value here, so whatever that
   * lookup yields for an absent id is passed straight back.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = DataBinderMapperImpl$InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
