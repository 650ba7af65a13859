/*
 * Turns the root view of a tagged row layout into its binding object, for two layouts: the icon
 * decoration row and the icon mask row. getDataBinder checks that the view's tag is the layout's
 * marker, clears it, finds the child views by id and hands them to the binding; getLayoutId maps
 * the same markers back to layout ids. Unknown layouts give null or 0.
 */
package com.android.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.IconDecLayoutItemBinding;
import app.databinding.IconMaskLayoutItemBinding;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the com.android.wallpaper module, which the other modules' mappers list among their
 * dependencies. In its plainest form it maps only the icon customization lists' rows (icon
 * decorations, icon masks), built from their tagged layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.icon_dec_layout_item) {
            // A view whose tag is not this layout's marker was not inflated from it, so binding it
            // would use the wrong children; this throws instead.
            if (!"layout/icon_dec_layout_item_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for icon_dec_layout_item is invalid. Received: " + tag);
            }
            // The marker tag is removed before the binding takes the view, so it does not stay on
            // the inflated row.
            view.setTag(null);
            IconDecLayoutItemBinding binding = new IconDecLayoutItemBinding(component, view,
                    (LinearLayout) view.findViewById(R.id.first_group),
                    (LinearLayout) view.findViewById(R.id.second_group));
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.icon_mask_layout_item) {
            if (!"layout/icon_mask_layout_item_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for icon_mask_layout_item is invalid. Received: " + tag);
            }
            view.setTag(null);
            IconMaskLayoutItemBinding binding = new IconMaskLayoutItemBinding(component, view,
                    (ImageView) view.findViewById(R.id.image_view));
            binding.setRootTag(view);
            return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout is mapped here for several root views, so this form always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/icon_dec_layout_item_0".equals(tag)) {
            return R.layout.icon_dec_layout_item;
        }
        if ("layout/icon_mask_layout_item_0".equals(tag)) {
            return R.layout.icon_mask_layout_item;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name here, "_all".
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The base adapters' mapper is the only dependency, so lookups can go on to its layouts.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
