/*
 * Turns an inflated view plus its layout resource id into the matching generated data-binding
 * object, and answers the framework's reverse lookups. The static table maps each of 25 layout
 * resource ids to a local index from 1 to 25. The two getDataBinder overloads switch on that index
 * and check the root view's tag against the expected "layout/<name>_0" string. They then collect
 * the tagged child views through BindingMaps.mapBindings, build the binding, mark it fully dirty,
 * move the root's tag over to the binding and request a rebind. getLayoutId and
 * convertBrIdToString read two static key tables, and collectDependencies hands the framework
 * seven more mappers to consult for ids this one does not handle.
 */
package com.welrovan.theme;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mapping.BindingMaps;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.SlideButton;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.TransformSetImageView;
import com.welrovan.theme.store.progress.ColorLoadingTextView;
import com.welrovan.theme.store.progress.MyProgressBar;
import com.welrovan.theme.store.util.FlowLayout;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.DetailTitleBar;
import com.welrovan.theme.store.view.MaskView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;
import com.liveeffectlib.views.BackEditText;
import com.liveeffectlib.views.DownloadProgressButton;
import com.liveeffectlib.views.RoundImageView;
import com.model.s10.launcher.R;

import ads.parsing.BindingErrorMessages;

import app.binding.DetailTitleBarLayoutBinding;
import app.binding.IconShapeItemBinding;
import app.binding.LayoutWallpaperNewDetailActivityBinding;
import app.binding.LayoutWpDetailFragmentBinding;
import app.binding.LayoutWpPreviewItemBinding;
import app.binding.LiveWallpaperTabActivityBinding;
import app.binding.MineTabActivityBinding;
import app.binding.PhotoListBinding;
import app.binding.PlayWallpaperActivityBinding;
import app.binding.RecyclerBinding;
import app.binding.SetWallpaperActivityBinding;
import app.binding.SimpleStoreLayoutBinding;
import app.binding.ThemeDetailLayoutBinding;
import app.binding.ThemeFeedViewBinding;
import app.binding.ThemeLatestViewItemBinding;
import app.binding.ThemeLibSearchLayoutBinding;
import app.binding.ThemeMoreItemBinding;
import app.binding.ThemePreItemBinding;
import app.binding.ThemePreviewConfigLayoutBinding;
import app.binding.ThemePreviewItemBinding;
import app.binding.ThemePreviewLayoutBinding;
import app.binding.ThemeTabActivityBinding;
import app.binding.WallpaperFeedItemBinding;
import app.binding.WallpaperListBinding;
import app.binding.WallpaperPreviewBottomBarLayoutBinding;

import mapping.BrIdLookup;
import mapping.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the data-binding framework as a DataBinderMapper. The framework calls
 * getDataBinder with a layout id, and this class answers only for the ids in
 * INTERNAL_LAYOUT_ID_LOOKUP. It returns null for everything else so the framework can try the
 * mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. Zero
   * therefore always means "layout not handled here", and both getDataBinder overloads test for a
   * value above 0. Adding a new layout means adding a constant with the next unused positive
   * value, a put in the static block, and a case in the switch.
   */
  private static final int LAYOUT_DETAILTITLEBARLAYOUT = 1;

  private static final int LAYOUT_ICONSHAPEITEM = 2;

  private static final int LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY = 3;

  private static final int LAYOUT_LAYOUTWPDETAILFRAGMENT = 4;

  private static final int LAYOUT_LAYOUTWPPREVIEWITEM = 5;

  private static final int LAYOUT_LIVEWALLPAPERTABACTIVITY = 6;

  private static final int LAYOUT_MINETABACTIVITY = 7;

  private static final int LAYOUT_PLAYWALLPAPERACTIVITY = 8;

  private static final int LAYOUT_SETWALLPAPERACTIVITY = 9;

  private static final int LAYOUT_SIMPLESTORELAYOUT = 10;

  private static final int LAYOUT_THEMEDETAILLAYOUT = 11;

  private static final int LAYOUT_THEMEFEEDVIEW = 12;

  private static final int LAYOUT_THEMELATESTVIEWITEM = 13;

  private static final int LAYOUT_THEMELIBSEARCHLAYOUT = 14;

  private static final int LAYOUT_THEMEMOREITEM = 15;

  private static final int LAYOUT_THEMEPREITEM = 16;

  private static final int LAYOUT_THEMEPREVIEWCONFIGLAYOUT = 17;

  private static final int LAYOUT_THEMEPREVIEWITEM = 18;

  private static final int LAYOUT_THEMEPREVIEWLAYOUT = 19;

  private static final int LAYOUT_THEMETABACTIVITY = 20;

  private static final int LAYOUT_WALLPAPERCATEGORYVIEW = 21;

  private static final int LAYOUT_WALLPAPEREACHCATEGORYACTIVITY = 22;

  private static final int LAYOUT_WALLPAPERFEEDITEMVIEW = 23;

  private static final int LAYOUT_WALLPAPERLATESTVIEWLIST = 24;

  private static final int LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT = 25;

  /**
   * Resource-id-to-local-index table, filled once in the static block during class initialisation,
   * before any getDataBinder call can read it. The initial capacity of 25 equals the number of
   * entries put, so filling it does not grow the array. The field is public and mutable, so any
   * later put would change which layouts this mapper claims.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put keys on a generated R.layout id and stores the local index used by the switch. If
    // two layouts ever shared an id, the later put would overwrite the earlier one and that layout
    // would resolve to the second case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_title_bar_layout, LAYOUT_DETAILTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_shape_item, LAYOUT_ICONSHAPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_new_detail_activity, LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wp_detail_fragment, LAYOUT_LAYOUTWPDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wp_preview_item, LAYOUT_LAYOUTWPPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_wallpaper_tab_activity, LAYOUT_LIVEWALLPAPERTABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_tab_activity, LAYOUT_MINETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_wallpaper_activity, LAYOUT_PLAYWALLPAPERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_wallpaper_activity, LAYOUT_SETWALLPAPERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_store_layout, LAYOUT_SIMPLESTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_detail_layout, LAYOUT_THEMEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_feed_view, LAYOUT_THEMEFEEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_latest_view_item, LAYOUT_THEMELATESTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_lib_search_layout, LAYOUT_THEMELIBSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_more_item, LAYOUT_THEMEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_pre_item, LAYOUT_THEMEPREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_config_layout, LAYOUT_THEMEPREVIEWCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_item, LAYOUT_THEMEPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_layout, LAYOUT_THEMEPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_tab_activity, LAYOUT_THEMETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_category_view, LAYOUT_WALLPAPERCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_each_category_activity, LAYOUT_WALLPAPEREACHCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_feed_item_view, LAYOUT_WALLPAPERFEEDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_latest_view_list, LAYOUT_WALLPAPERLATESTVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_preview_bottom_bar_layout, LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT);
  }

  /**
   * Single-root overload. It resolves the local index, requires a non-null tag on the root view,
   * and then builds the binding for the matched case. An unknown layout id yields null. A known id
   * with the wrong tag throws IllegalArgumentException. Every case from 1 to 25 either returns a
   * binding or throws, so null comes back only for unknown ids.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to the local index. For example, R.layout.theme_more_item gives
    // 15 (LAYOUT_THEMEMOREITEM), while an id absent from the table gives 0 and skips straight to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch and checked for null there. A view with no tag
      // fails with RuntimeException for every layout in the table, before its expected tag string
      // is ever compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same order. Check the tag, call mapBindings with the layout's slot
      // count and its sViewsWithIds table, cast the slots to their view types, construct the
      // binding, set mDirtyFlags to -1L, clear the root's tag, call setRootTag, then
      // invalidateAll. Changing the order, for example clearing the tag before matching it, would
      // make the tag comparison fail.
      switch(localizedLayoutId) {
        case  LAYOUT_DETAILTITLEBARLAYOUT: {
          // Comparing the constant with equals on a literal avoids a null check and keeps a
          // non-String tag from throwing here. For example, a tag of
          // "layout/detail_title_bar_layout_1" does not match, so control falls to the
          // IllegalArgumentException below.
          if("layout/detail_title_bar_layout_0".equals(tag)) {
            Object viewsWithIds = DetailTitleBarLayoutBinding.sViewsWithIds;
            // The count 3 is the size of the returned array, so valid slots are bindings[0] to
            // bindings[2]. Slot 0 is the root view, and the other slots are filled by mapBindings
            // from the tagged children and the ids listed in sViewsWithIds.
            Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, DetailTitleBarLayoutBinding.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            DetailTitleBarLayoutBinding binding = new DetailTitleBarLayoutBinding(component, view, imageView1);
            // -1L sets all 64 bits, so every binding expression in the new object counts as
            // changed. The first executePendingBindings then applies all of them rather than none.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // setRootTag is the ViewDataBinding call that attaches this binding to the root view,
            // so it can later be found from the view through DataBindingUtil.getBinding. It comes
            // after the layout tag has been cleared, so the root ends up identified by the binding
            // rather than by the "layout/..._0" string.
            binding.setRootTag(view);
            // Requests a rebind of all expressions so the views show the binding's current values
            // once the frame runs. The dirty flags set above ensure nothing is skipped.
            binding.invalidateAll();
            return binding;
          }
          // Builds the exception message from the received tag and this fixed prefix through
          // BindingErrorMessages.concat. The message therefore reports the actual tag found on the
          // root, which helps trace a view inflated from a different layout or layout variant.
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for detail_title_bar_layout is invalid. Received: "));
        }
        case  LAYOUT_ICONSHAPEITEM: {
          if("layout/icon_shape_item_0".equals(tag)) {
            // Passes 1 slot and no sViewsWithIds table, so the array holds only the root. The root
            // itself is the radio button, which is why slot 0 is cast to AppCompatRadioButton
            // rather than to a container.
            AppCompatRadioButton radioButton0 = (AppCompatRadioButton) BindingMaps.mapBindings(component, view, 1, null, null)[0];
            IconShapeItemBinding binding = new IconShapeItemBinding(component, view, radioButton0);
            binding.mDirtyFlags = -1L;
            // Because the root is the radio button, its tag is cleared through the binding's
            // radioButton field instead of through a cast of bindings[0]. Both refer to the same
            // view here.
            binding.radioButton.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for icon_shape_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY: {
          if("layout/layout_wallpaper_new_detail_activity_0".equals(tag)) {
            Object viewsWithIds = LayoutWallpaperNewDetailActivityBinding.sViewsWithIds;
            // Uses 11 slots, indices 0 to 10. Slot 0 is the CoordinatorLayout root, and the other
            // ten are cast below, though only some of them reach the constructor.
            Object[] bindings = BindingMaps.mapBindings(component, view, 11, null, LayoutWallpaperNewDetailActivityBinding.sViewsWithIds);
            ThemeAppBarLayout appBarLayout8 = (ThemeAppBarLayout) bindings[8];
            FrameLayout frameLayout1 = (FrameLayout) bindings[1];
            ViewPager2 viewPager4 = (ViewPager2) bindings[4];
            MaskView maskView5 = (MaskView) bindings[5];
            View view2 = (View) bindings[2];
            View view10 = (View) bindings[10];
            CustomRecyclerView recyclerView3 = (CustomRecyclerView) bindings[3];
            ColorLoadingTextView loadingTextView7 = (ColorLoadingTextView) bindings[7];
            DetailTitleBar titleBar9 = (DetailTitleBar) bindings[9];
            ViewPager2 viewPager6 = (ViewPager2) bindings[6];
            LayoutWallpaperNewDetailActivityBinding binding = new LayoutWallpaperNewDetailActivityBinding(component, view, appBarLayout8, frameLayout1, viewPager4, view2, view10, recyclerView3, viewPager6);
            binding.mDirtyFlags = -1L;
            // This is the only case in this method that clears a child's tag as well as the
            // root's. The frame layout in slot 1 has its tag nulled first, then the root in slot
            // 0. If either clear were dropped, that view would keep the tag it carried from
            // inflation.
            binding.frameLayout.setTag(null);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for layout_wallpaper_new_detail_activity is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTWPDETAILFRAGMENT: {
          if("layout/layout_wp_detail_fragment_0".equals(tag)) {
            Object viewsWithIds = LayoutWpDetailFragmentBinding.sViewsWithIds;
            // Uses 6 slots. The LinearLayout root sits in slot 0, and slots 1 to 5 hold the text
            // views, image view and RecyclerView cast below.
            Object[] bindings = BindingMaps.mapBindings(component, view, 6, null, LayoutWpDetailFragmentBinding.sViewsWithIds);
            ImageView imageView4 = (ImageView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            RecyclerView recyclerView5 = (RecyclerView) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            LayoutWpDetailFragmentBinding binding = new LayoutWpDetailFragmentBinding(component, view, imageView4, textView3, recyclerView5, textView2);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for layout_wp_detail_fragment is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if("layout/layout_wp_preview_item_0".equals(tag)) {
            Object viewsWithIds = LayoutWpPreviewItemBinding.sViewsWithIds;
            // Unlike the other cases, this one does no mapBindings call, dirty-flag write or tag
            // clearing here. It wraps the single root in a one-element array and hands it to the
            // array constructor, which is the same constructor the View[] overload uses. The tag
            // check above still runs first.
            View[] views = {view};
            return new LayoutWpPreviewItemBinding(component, views);
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for layout_wp_preview_item is invalid. Received: "));
        }
        case  LAYOUT_LIVEWALLPAPERTABACTIVITY: {
          if("layout/live_wallpaper_tab_activity_0".equals(tag)) {
            Object viewsWithIds = LiveWallpaperTabActivityBinding.sViewsWithIds;
            // Uses 4 slots: the ConstraintLayout root in slot 0, then an ImageView, a ThemeTab and
            // a ViewPager in slots 1 to 3.
            Object[] bindings = BindingMaps.mapBindings(component, view, 4, null, LiveWallpaperTabActivityBinding.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            ThemeTab themeTab1 = (ThemeTab) bindings[1];
            ViewPager viewPager3 = (ViewPager) bindings[3];
            LiveWallpaperTabActivityBinding binding = new LiveWallpaperTabActivityBinding(component, view, imageView2, themeTab1, viewPager3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for live_wallpaper_tab_activity is invalid. Received: "));
        }
        case  LAYOUT_MINETABACTIVITY: {
          if("layout/mine_tab_activity_0".equals(tag)) {
            Object viewsWithIds = MineTabActivityBinding.sViewsWithIds;
            // Uses 3 slots. The LinearLayout root is in slot 0, with a ThemeTab in slot 1 and a
            // ViewPager in slot 2.
            Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, MineTabActivityBinding.sViewsWithIds);
            ThemeTab themeTab1 = (ThemeTab) bindings[1];
            ViewPager viewPager2 = (ViewPager) bindings[2];
            // Besides the component and root, this constructor takes only the integer 0, unlike
            // the other cases that pass view references.
            MineTabActivityBinding binding = new MineTabActivityBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for mine_tab_activity is invalid. Received: "));
        }
        case  LAYOUT_PLAYWALLPAPERACTIVITY: {
          if("layout/play_wallpaper_activity_0".equals(tag)) {
            Object viewsWithIds = PlayWallpaperActivityBinding.sViewsWithIds;
            // Uses 7 slots, indices 0 to 6, with the FrameLayout root in slot 0. Slots 1 to 6 hold
            // the tab, switch, pager and three image views cast below.
            Object[] bindings = BindingMaps.mapBindings(component, view, 7, null, PlayWallpaperActivityBinding.sViewsWithIds);
            ThemeTab themeTab1 = (ThemeTab) bindings[1];
            SwitchMaterial switchMaterial3 = (SwitchMaterial) bindings[3];
            ViewPager viewPager5 = (ViewPager) bindings[5];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView4 = (ImageView) bindings[4];
            PlayWallpaperActivityBinding binding = new PlayWallpaperActivityBinding(component, view, themeTab1, switchMaterial3, viewPager5, imageView6, imageView2);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for play_wallpaper_activity is invalid. Received: "));
        }
        case  LAYOUT_SETWALLPAPERACTIVITY: {
          if("layout/set_wallpaper_activity_0".equals(tag)) {
            Object viewsWithIds = SetWallpaperActivityBinding.sViewsWithIds;
            // Uses 11 slots. The RelativeLayout root appears both as bindings[0] and as the
            // relativeLayout0 local that is passed to the constructor.
            Object[] bindings = BindingMaps.mapBindings(component, view, 11, null, SetWallpaperActivityBinding.sViewsWithIds);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView7 = (ImageView) bindings[7];
            MyProgressBar progressBar9 = (MyProgressBar) bindings[9];
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            TransformSetImageView transformImageView1 = (TransformSetImageView) bindings[1];
            SlideButton slideButton5 = (SlideButton) bindings[5];
            Toolbar toolbar10 = (Toolbar) bindings[10];
            Button button4 = (Button) bindings[4];
            FrameLayout frameLayout8 = (FrameLayout) bindings[8];
            // The root RelativeLayout is the only view passed in. The binding's rootLayout field
            // therefore refers to slot 0, and its tag is cleared through that field below.
            SetWallpaperActivityBinding binding = new SetWallpaperActivityBinding(component, view, relativeLayout0);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) binding.rootLayout).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for set_wallpaper_activity is invalid. Received: "));
        }
        case  LAYOUT_SIMPLESTORELAYOUT: {
          if("layout/simple_store_layout_0".equals(tag)) {
            Object viewsWithIds = SimpleStoreLayoutBinding.sViewsWithIds;
            // Uses 7 slots. The root ConstraintLayout in slot 0 is also passed to the constructor
            // and cleared through rootLayout, and the four radio buttons and their RadioGroup
            // occupy slots 2 to 6.
            Object[] bindings = BindingMaps.mapBindings(component, view, 7, null, SimpleStoreLayoutBinding.sViewsWithIds);
            FragmentContainerView containerView1 = (FragmentContainerView) bindings[1];
            AppCompatRadioButton radioButton5 = (AppCompatRadioButton) bindings[5];
            AppCompatRadioButton radioButton6 = (AppCompatRadioButton) bindings[6];
            RadioGroup radioGroup2 = (RadioGroup) bindings[2];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            AppCompatRadioButton radioButton3 = (AppCompatRadioButton) bindings[3];
            AppCompatRadioButton radioButton4 = (AppCompatRadioButton) bindings[4];
            SimpleStoreLayoutBinding binding = new SimpleStoreLayoutBinding(component, view, radioButton5, radioButton6, radioGroup2, constraintLayout0, radioButton3, radioButton4);
            binding.mDirtyFlags = -1L;
            // rootLayout holds constraintLayout0, which is bindings[0], so this clears the root's
            // tag just as the casts in other cases do.
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for simple_store_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMEDETAILLAYOUT: {
          if("layout/theme_detail_layout_0".equals(tag)) {
            Object viewsWithIds = ThemeDetailLayoutBinding.sViewsWithIds;
            // Uses 16 slots, indices 0 to 15, with the CoordinatorLayout root in slot 0. The
            // constructor receives 11 of the views cast below, in its own parameter order rather
            // than slot order.
            Object[] bindings = BindingMaps.mapBindings(component, view, 16, null, ThemeDetailLayoutBinding.sViewsWithIds);
            ThemeAppBarLayout appBarLayout10 = (ThemeAppBarLayout) bindings[10];
            RecyclerView recyclerView9 = (RecyclerView) bindings[9];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            MaskView maskView13 = (MaskView) bindings[13];
            View view12 = (View) bindings[12];
            CustomRecyclerView customRecyclerView1 = (CustomRecyclerView) bindings[1];
            ImageView imageView6 = (ImageView) bindings[6];
            TextView textView5 = (TextView) bindings[5];
            DownloadProgressButton progressButton15 = (DownloadProgressButton) bindings[15];
            View view7 = (View) bindings[7];
            TextView textView8 = (TextView) bindings[8];
            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            DetailTitleBar titleBar11 = (DetailTitleBar) bindings[11];
            // The argument order must match the constructor's parameter list exactly. Several
            // parameters share a type (View, TextView), so swapping two of them would compile and
            // silently bind the wrong views.
            ThemeDetailLayoutBinding binding = new ThemeDetailLayoutBinding(component, view, appBarLayout10, recyclerView9, view12, customRecyclerView1, imageView6, textView5, progressButton15, view7,
                constraintLayout2, textView3, textView4);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_detail_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMEFEEDVIEW: {
          if("layout/theme_feed_view_0".equals(tag)) {
            Object viewsWithIds = ThemeFeedViewBinding.sViewsWithIds;
            // Uses 3 slots: the FrameLayout root in slot 0, a plain View in slot 1 and a
            // RecyclerView in slot 2.
            Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, ThemeFeedViewBinding.sViewsWithIds);
            View view1 = (View) bindings[1];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            ThemeFeedViewBinding binding = new ThemeFeedViewBinding(component, view, view1, recyclerView2);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_feed_view is invalid. Received: "));
        }
        case  LAYOUT_THEMELATESTVIEWITEM: {
          if("layout/theme_latest_view_item_0".equals(tag)) {
            Object viewsWithIds = ThemeLatestViewItemBinding.sViewsWithIds;
            // Uses 8 slots. The ConstraintLayout root is in slot 0, and the round image, images,
            // containers and texts are in slots 1 to 7.
            Object[] bindings = BindingMaps.mapBindings(component, view, 8, null, ThemeLatestViewItemBinding.sViewsWithIds);
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            RoundImageView roundImageView1 = (RoundImageView) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            ImageView imageView6 = (ImageView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            ThemeLatestViewItemBinding binding = new ThemeLatestViewItemBinding(component, view, roundImageView1, imageView2, linearLayout5, imageView6, textView7, textView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_latest_view_item is invalid. Received: "));
        }
        case  LAYOUT_THEMELIBSEARCHLAYOUT: {
          if("layout/theme_lib_search_layout_0".equals(tag)) {
            Object viewsWithIds = ThemeLibSearchLayoutBinding.sViewsWithIds;
            // With 23 slots, indices 0 to 22, this is the largest layout in the table. Slot 0 is
            // the ConstraintLayout root, and the remaining slots mix groups of a LinearLayout, a
            // FlowLayout and a TextView.
            Object[] bindings = BindingMaps.mapBindings(component, view, 23, null, ThemeLibSearchLayoutBinding.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView5 = (ImageView) bindings[5];
            BackEditText editText4 = (BackEditText) bindings[4];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            FlowLayout flowLayout16 = (FlowLayout) bindings[16];
            TextView textView15 = (TextView) bindings[15];
            LinearLayout linearLayout17 = (LinearLayout) bindings[17];
            FlowLayout flowLayout19 = (FlowLayout) bindings[19];
            TextView textView18 = (TextView) bindings[18];
            LinearLayout linearLayout20 = (LinearLayout) bindings[20];
            FlowLayout flowLayout22 = (FlowLayout) bindings[22];
            TextView textView21 = (TextView) bindings[21];
            LinearLayout linearLayout11 = (LinearLayout) bindings[11];
            FlowLayout flowLayout13 = (FlowLayout) bindings[13];
            TextView textView12 = (TextView) bindings[12];
            LinearLayout linearLayout8 = (LinearLayout) bindings[8];
            FlowLayout flowLayout10 = (FlowLayout) bindings[10];
            TextView textView9 = (TextView) bindings[9];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            FrameLayout frameLayout3 = (FrameLayout) bindings[3];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            ScrollView scrollView7 = (ScrollView) bindings[7];
            // Like the other large constructors, this one depends on argument position. Many
            // parameters share a type (FlowLayout, TextView, ImageView), so a reordering would
            // still compile while binding the wrong views.
            ThemeLibSearchLayoutBinding binding = new ThemeLibSearchLayoutBinding(component, view, imageView2, imageView5, editText4, flowLayout16, flowLayout19, textView18, flowLayout22,
                textView21, flowLayout13, textView12, flowLayout10, textView9, recyclerView6, scrollView7);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_lib_search_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMEMOREITEM: {
          if("layout/theme_more_item_0".equals(tag)) {
            Object viewsWithIds = ThemeMoreItemBinding.sViewsWithIds;
            // Uses 2 slots: the RelativeLayout root in slot 0 and a single TextView in slot 1.
            Object[] bindings = BindingMaps.mapBindings(component, view, 2, null, ThemeMoreItemBinding.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            ThemeMoreItemBinding binding = new ThemeMoreItemBinding(component, view, textView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_more_item is invalid. Received: "));
        }
        case  LAYOUT_THEMEPREITEM: {
          if("layout/theme_pre_item_0".equals(tag)) {
            Object viewsWithIds = ThemePreItemBinding.sViewsWithIds;
            // Uses 2 slots: the CardView root in slot 0 and an ImageView in slot 1.
            Object[] bindings = BindingMaps.mapBindings(component, view, 2, null, ThemePreItemBinding.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            ThemePreItemBinding binding = new ThemePreItemBinding(component, view, imageView1);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_pre_item is invalid. Received: "));
        }
        case  LAYOUT_THEMEPREVIEWCONFIGLAYOUT: {
          if("layout/theme_preview_config_layout_0".equals(tag)) {
            Object viewsWithIds = ThemePreviewConfigLayoutBinding.sViewsWithIds;
            // Uses 20 slots, indices 0 to 19. The FrameLayout root is in slot 0, and the radio
            // buttons, radio groups, seek bar, pager and lists fill the rest.
            Object[] bindings = BindingMaps.mapBindings(component, view, 20, null, ThemePreviewConfigLayoutBinding.sViewsWithIds);
            RadioButton radioButton11 = (RadioButton) bindings[11];
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView2 = (ImageView) bindings[2];
            ScrollView scrollView5 = (ScrollView) bindings[5];
            ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
            RadioButton radioButton12 = (RadioButton) bindings[12];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            TextView textView9 = (TextView) bindings[9];
            TextView textView13 = (TextView) bindings[13];
            ViewPager2 viewPager6 = (ViewPager2) bindings[6];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            AppCompatRadioButton radioButton15 = (AppCompatRadioButton) bindings[15];
            RadioGroup radioGroup14 = (RadioGroup) bindings[14];
            RadioGroup radioGroup10 = (RadioGroup) bindings[10];
            AppCompatSeekBar seekBar8 = (AppCompatSeekBar) bindings[8];
            AppCompatRadioButton radioButton18 = (AppCompatRadioButton) bindings[18];
            AppCompatRadioButton radioButton19 = (AppCompatRadioButton) bindings[19];
            AppCompatRadioButton radioButton17 = (AppCompatRadioButton) bindings[17];
            AppCompatRadioButton radioButton16 = (AppCompatRadioButton) bindings[16];
            // Both RadioButton and AppCompatRadioButton parameters appear several times here. The
            // positions must line up with the binding's constructor for each button to reach its
            // intended field.
            ThemePreviewConfigLayoutBinding binding = new ThemePreviewConfigLayoutBinding(component, view, radioButton11, imageView3, imageView2, constraintLayout1, radioButton12, recyclerView4, textView9, textView13,
                viewPager6, linearLayout7, radioButton15, radioGroup14, radioGroup10, seekBar8, radioButton18, radioButton19, radioButton17, radioButton16);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_preview_config_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMEPREVIEWITEM: {
          if("layout/theme_preview_item_0".equals(tag)) {
            Object viewsWithIds = ThemePreviewItemBinding.sViewsWithIds;
            // Uses 3 slots. The LinearLayout root in slot 0 is also passed to the constructor,
            // followed by the image in slot 1 and the text in slot 2.
            Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, ThemePreviewItemBinding.sViewsWithIds);
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ThemePreviewItemBinding binding = new ThemePreviewItemBinding(component, view, linearLayout0, imageView1, textView2);
            binding.mDirtyFlags = -1L;
            // rootLayout was built from bindings[0], so this clears the root view's tag.
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_preview_item is invalid. Received: "));
        }
        case  LAYOUT_THEMEPREVIEWLAYOUT: {
          if("layout/theme_preview_layout_0".equals(tag)) {
            Object viewsWithIds = ThemePreviewLayoutBinding.sViewsWithIds;
            // Uses 15 slots, indices 0 to 14, with the FrameLayout root in slot 0.
            Object[] bindings = BindingMaps.mapBindings(component, view, 15, null, ThemePreviewLayoutBinding.sViewsWithIds);
            TextView textView13 = (TextView) bindings[13];
            ImageView imageView4 = (ImageView) bindings[4];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            TextView textView12 = (TextView) bindings[12];
            FrameLayout frameLayout14 = (FrameLayout) bindings[14];
            ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
            ImageView imageView5 = (ImageView) bindings[5];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            ImageView imageView10 = (ImageView) bindings[10];
            View view1 = (View) bindings[1];
            LinearLayout linearLayout9 = (LinearLayout) bindings[9];
            TextView textView11 = (TextView) bindings[11];
            TextView textView8 = (TextView) bindings[8];
            ImageView imageView2 = (ImageView) bindings[2];
            ThemePreviewLayoutBinding binding = new ThemePreviewLayoutBinding(component, view, textView13, imageView4, textView12, frameLayout14, constraintLayout3, imageView5, recyclerView6, imageView10,
                view1, textView11, textView8, imageView2);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_preview_layout is invalid. Received: "));
        }
        case  LAYOUT_THEMETABACTIVITY: {
          if("layout/theme_tab_activity_0".equals(tag)) {
            Object viewsWithIds = ThemeTabActivityBinding.sViewsWithIds;
            // Uses 7 slots: the LinearLayout root in slot 0, and the tab, spinner, switch, two
            // image views and pager in slots 1 to 6.
            Object[] bindings = BindingMaps.mapBindings(component, view, 7, null, ThemeTabActivityBinding.sViewsWithIds);
            ThemeTab themeTab1 = (ThemeTab) bindings[1];
            Spinner spinner3 = (Spinner) bindings[3];
            SwitchMaterial switchMaterial4 = (SwitchMaterial) bindings[4];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView2 = (ImageView) bindings[2];
            ViewPager viewPager6 = (ViewPager) bindings[6];
            ThemeTabActivityBinding binding = new ThemeTabActivityBinding(component, view, themeTab1, spinner3, switchMaterial4, imageView5, imageView2, viewPager6);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for theme_tab_activity is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPERCATEGORYVIEW: {
          if("layout/wallpaper_category_view_0".equals(tag)) {
            // The layout wallpaper_category_view builds a RecyclerBinding, whose class name does
            // not follow the layout name. It uses 1 slot and no sViewsWithIds table, so the root
            // itself is the RecyclerView in slot 0.
            RecyclerView recyclerView0 = (RecyclerView) BindingMaps.mapBindings(component, view, 1, null, null)[0];
            RecyclerBinding binding = new RecyclerBinding(component, view, recyclerView0);
            binding.mDirtyFlags = -1L;
            // The RecyclerView is the root here, so clearing its tag through the recyclerView
            // field clears the root's tag.
            binding.recyclerView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for wallpaper_category_view is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPEREACHCATEGORYACTIVITY: {
          if("layout/wallpaper_each_category_activity_0".equals(tag)) {
            // The layout wallpaper_each_category_activity builds a PhotoListBinding and uses that
            // class's sViewsWithIds with 4 slots. Slot 0 is the LinearLayout root.
            Object viewsWithIds = PhotoListBinding.sViewsWithIds;
            Object[] bindings = BindingMaps.mapBindings(component, view, 4, null, PhotoListBinding.sViewsWithIds);
            RecyclerView recyclerView3 = (RecyclerView) bindings[3];
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            Toolbar toolbar2 = (Toolbar) bindings[2];
            FrameLayout frameLayout1 = (FrameLayout) bindings[1];
            // This constructor takes its arguments in a different order from the others: the root
            // view first, then the root LinearLayout, then the component, then the RecyclerView.
            PhotoListBinding binding = new PhotoListBinding(view, linearLayout0, component, recyclerView3);
            binding.mDirtyFlags = -1L;
            // linearLayout was built from bindings[0], the root, so this clears the root's tag.
            binding.linearLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for wallpaper_each_category_activity is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPERFEEDITEMVIEW: {
          if("layout/wallpaper_feed_item_view_0".equals(tag)) {
            // The layout wallpaper_feed_item_view builds a WallpaperFeedItemBinding. It uses 6
            // slots with the CardView root in slot 0.
            Object viewsWithIds = WallpaperFeedItemBinding.sViewsWithIds;
            Object[] bindings = BindingMaps.mapBindings(component, view, 6, null, WallpaperFeedItemBinding.sViewsWithIds);
            ImageView imageView4 = (ImageView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView1 = (ImageView) bindings[1];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            WallpaperFeedItemBinding binding = new WallpaperFeedItemBinding(component, view, imageView4, textView5, imageView2, imageView1, linearLayout3);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for wallpaper_feed_item_view is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPERLATESTVIEWLIST: {
          if("layout/wallpaper_latest_view_list_0".equals(tag)) {
            // The layout wallpaper_latest_view_list builds a WallpaperListBinding. It uses 3
            // slots: the RelativeLayout root, a ListView in slot 1 and a ProgressBar in slot 2.
            Object viewsWithIds = WallpaperListBinding.sViewsWithIds;
            Object[] bindings = BindingMaps.mapBindings(component, view, 3, null, WallpaperListBinding.sViewsWithIds);
            ProgressBar progressBar2 = (ProgressBar) bindings[2];
            ListView listView1 = (ListView) bindings[1];
            WallpaperListBinding binding = new WallpaperListBinding(component, view, progressBar2, listView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for wallpaper_latest_view_list is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT: {
          if("layout/wallpaper_preview_bottom_bar_layout_0".equals(tag)) {
            Object viewsWithIds = WallpaperPreviewBottomBarLayoutBinding.sViewsWithIds;
            // Uses 2 slots. The LinearLayout root in slot 0 is passed as rootLayout, and the
            // download button sits in slot 1.
            Object[] bindings = BindingMaps.mapBindings(component, view, 2, null, WallpaperPreviewBottomBarLayoutBinding.sViewsWithIds);
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            DownloadProgressButton progressButton1 = (DownloadProgressButton) bindings[1];
            WallpaperPreviewBottomBarLayoutBinding binding = new WallpaperPreviewBottomBarLayoutBinding(component, view, linearLayout0, progressButton1);
            binding.mDirtyFlags = -1L;
            // rootLayout holds bindings[0], so this clears the root's tag.
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for wallpaper_preview_bottom_bar_layout is invalid. Received: "));
        }
      }
    }
    // Reached only when the local index is 0, which means the layout id is not in the table.
    // Returning null lets the framework move on to the mappers from collectDependencies.
    return null;
  }

  /**
   * Multi-root overload, used when one layout inflates several top-level views. Only
   * layout_wp_preview_item has a case here. Any other id in the table passes the tag check and
   * then falls through to null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array guards the views[0] access below. An empty array
    // gives null even for a layout this mapper handles.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same zero-means-absent rule as the single-root overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For example, with two roots where only views[1]
      // carries a tag, this still throws "view must have a tag".
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.theme_feed_view maps to 12, matches no case here, and returns null
      // after passing the tag check. This is not an error, because only layout_wp_preview_item is
      // inflated through this multi-root path.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if("layout/layout_wp_preview_item_0".equals(tag)) {
            // Hands the whole array to the binding's constructor, the same one the single-root
            // case uses with a one-element array.
            return new LayoutWpPreviewItemBinding(component, views);
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for layout_wp_preview_item is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The table's get result is cast to Integer. A missing key yields null, which becomes 0 below.
    // A stored value unboxes to the resource id.
    Integer tmpVal = (Integer) LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Looks up the name registered for a binding id in BrIdLookup.sKeys and casts it to String.
    // Unlike getLayoutId, no default is substituted, so whatever the table yields for an unknown
    // id is returned as is.
    String tmpVal = (String) BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the number of mappers added below, so the list is never
    // resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // A fresh instance of each mapper is created on every call, and the list order matches the
    // order of these add calls. The first is the base adapters mapper from the androidx
    // data-binding library, followed by six module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    result.add(new com.liveeffectlib.DataBinderMapperImpl());
    return result;
  }
}
