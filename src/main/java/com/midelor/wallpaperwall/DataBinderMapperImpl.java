/*
 * Data binding mapper for the wallpaper wall screens. It maps two layout resource ids to local
 * constants, checks the root view's tag, and builds the matching generated binding from the views
 * collected by BindingMaps.mapBindings: PreviewBinding for the image item,
 * PreviewLayoutBindingImpl for the preview layout. It lists the base adapters mapper and the
 * com.midelor.util mapper as dependencies. BR names come from WallpaperRepository.keys and
 * tag-to-layout ids from PreviewLayouts.layouts.
 */
package com.midelor.wallpaperwall;

import app.dispatch.PreviewLayouts;
import app.dispatch.WallpaperRepository;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.PreviewBinding;
import binding.PreviewLayoutBindingImpl;

import com.google.android.material.imageview.ShapeableImageView;
import com.midelor.wallpaperwall.views.WallGLSurfaceView;
import com.model.s10.launcher.R;

import ads.parsing.BindingErrorMessages;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because layoutIds.get returns 0 for an unregistered resource id, and the
   * > 0 check below treats 0 as not handled here.
   */
  private static final int LAYOUT_WALLPAPERWALLPREVIEWIMAGEITEM = 1;

  private static final int LAYOUT_WALLPAPERWALLPREVIEWLAYOUT = 2;

  /**
   * Maps R.layout resource ids to the LAYOUT_* constants above; it is filled once in the static
   * block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.wallpaper_wall_preview_image_item, LAYOUT_WALLPAPERWALLPREVIEWIMAGEITEM);
    layoutIds.put(R.layout.wallpaper_wall_preview_layout, LAYOUT_WALLPAPERWALLPREVIEWLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = (String) WallpaperRepository.keys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout whose root has no tag cannot be matched to a variant, so it fails with
      // an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WALLPAPERWALLPREVIEWIMAGEITEM: {
          // The tag must equal the "_0" variant exactly. Any other tag for this layout throws
          // IllegalArgumentException, with the received tag in the message.
          if ("layout/wallpaper_wall_preview_image_item_0".equals(tag)) {
            // Collects 3 view slots: slot 0 is the root ConstraintLayout, slot 1 the
            // ShapeableImageView and slot 2 the plain ImageView.
            Object[] bindings = mapping.BindingMaps.mapBindings(bindingComponent, view, 3, null, PreviewBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[1];
            PreviewBinding binding = new PreviewBinding(bindingComponent, view, imageView, shapeableImageView);
            // -1L sets all 64 dirty bits, marking every bound field as needing an update.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for wallpaper_wall_preview_image_item is invalid. Received: "));
        }
        case  LAYOUT_WALLPAPERWALLPREVIEWLAYOUT: {
          if ("layout/wallpaper_wall_preview_layout_0".equals(tag)) {
            // Collects 16 slots. Slot 0 is the root, slot 1 the WallGLSurfaceView, slot 2 the
            // apply button and slot 3 the start button, with slots 10 to 14 holding the interval
            // group and its four radio buttons.
            Object[] bindings = mapping.BindingMaps.mapBindings(bindingComponent, view, 16, null, PreviewLayoutBindingImpl.viewsWithIds);
            TextView startButton = (TextView) bindings[3];
            NestedScrollView scrollView = (NestedScrollView) bindings[4];
            LinearLayout scrollContent = (LinearLayout) bindings[5];
            RadioGroup intervalGroup = (RadioGroup) bindings[10];
            LinearLayout intervalLayout = (LinearLayout) bindings[8];
            TextView intervalLabel = (TextView) bindings[9];
            LinearLayout footerLayout = (LinearLayout) bindings[15];
            RadioButton interval10min = (RadioButton) bindings[11];
            RadioButton interval12hours = (RadioButton) bindings[14];
            RadioButton interval1hour = (RadioButton) bindings[13];
            RadioButton interval30min = (RadioButton) bindings[12];
            RecyclerView recyclerView = (RecyclerView) bindings[7];
            TextView selectLabel = (TextView) bindings[6];
            TextView applyButton = (TextView) bindings[2];
            WallGLSurfaceView surfaceView = (WallGLSurfaceView) bindings[1];
            PreviewLayoutBindingImpl binding = new PreviewLayoutBindingImpl(bindingComponent, view, startButton,
                intervalGroup, footerLayout, interval10min, interval12hours, interval1hour, interval30min,
                recyclerView, selectLabel, applyButton, surfaceView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(BindingErrorMessages.concat(tag, "The tag for wallpaper_wall_preview_layout is invalid. Received: "));
        }
      }
    }
    // Layout ids not in layoutIds fall through to null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) PreviewLayouts.layouts.get(tag);
    // A null tag and a tag missing from PreviewLayouts.layouts both yield 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The multi-view overload only checks the first view's tag, then returns null for every id,
    // including the two registered layouts.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
