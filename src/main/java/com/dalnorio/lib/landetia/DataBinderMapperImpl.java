/*
 * Turns a layout ID and its inflated root view into a typed binding for this module's two layouts.
 * A static table maps each layout ID to a small internal code, and the switch on that code picks
 * which binding to build. Each branch first checks that the root view's tag names the expected
 * layout, then collects the child views, builds the binding, clears the root tag and marks
 * everything dirty. Layouts not in the table return null. The other overrides resolve tag strings
 * and IDs through lookup tables and list two further mappers for the framework to consult.
 */
package com.dalnorio.lib.landetia;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.model.s10.launcher.R;

import ads.parsing.BindingErrorMessages;

import bindings.EditWidgetThemeItemBinding;
import bindings.FrameWidgetEditMainLayoutBinding;
import lookup.BR;
import app.landetia.LayoutKeys;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * always means "not one of these layouts".
     */
    private static final int LAYOUT_EDITWIDGETTHEMEITEM = 1;
    private static final int LAYOUT_FRAMEWIDGETEDITMAINLAYOUT = 2;
    /**
     * Sized for its two entries and filled once in the static block below; it is read but never
     * changed afterwards.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_widget_theme_item, LAYOUT_EDITWIDGETTHEMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_widget_edit_main_layout, LAYOUT_FRAMEWIDGETEDITMAINLAYOUT);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout ID that was never put in the table yields 0, skips the whole block and
        // reaches the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what proves which layout the view came from, so a view without one cannot
            // be matched to any branch.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_EDITWIDGETTHEMEITEM: {
                    // The match is exact, including the "_0" suffix; any other tag falls through
                    // to the exception below.
                    if ("layout/edit_widget_theme_item_0".equals(tag)) {
                        // Gathers 3 views into an array; slot 0 is the root ConstraintLayout and
                        // slots 1 and 2 are the two images passed to the constructor.
                        Object[] bindings = mapping.BindingMaps.mapBindings(component, view, 3, null, EditWidgetThemeItemBinding.sViewsWithIds);
                        ImageView firstImage = (ImageView) bindings[1];
                        ImageView secondImage = (ImageView) bindings[2];
                        EditWidgetThemeItemBinding binding = new EditWidgetThemeItemBinding(component, view, firstImage, secondImage);
                        // Sets every bit of the dirty mask so the first refresh treats all
                        // expressions as changed.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Attaches the new binding to the root view before invalidateAll schedules
                        // the first refresh.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(BindingErrorMessages.withPrefix(tag, "The tag for edit_widget_theme_item is invalid. Received: "));
                }
                case LAYOUT_FRAMEWIDGETEDITMAINLAYOUT: {
                    if ("layout/frame_widget_edit_main_layout_0".equals(tag)) {
                        // Gathers 8 views; the casts below fix which slot each widget type must
                        // occupy, with slot 0 as the root.
                        Object[] bindings = mapping.BindingMaps.mapBindings(component, view, 8, null, FrameWidgetEditMainLayoutBinding.sViewsWithIds);
                        LinearLayout linearLayout = (LinearLayout) bindings[4];
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[6];
                        TextView textView = (TextView) bindings[7];
                        FrameLayout frameLayout = (FrameLayout) bindings[2];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
                        TextView secondTextView = (TextView) bindings[5];
                        FrameWidgetEditMainLayoutBinding binding = new FrameWidgetEditMainLayoutBinding(component, view, linearLayout, relativeLayout, textView, frameLayout, rootLayout, recyclerView);
                        binding.mDirtyFlags = -1L;
                        // The tag has done its job of identifying the layout, so it is cleared
                        // before the binding is tied to the root.
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(BindingErrorMessages.withPrefix(tag, "The tag for frame_widget_edit_main_layout is invalid. Received: "));
                }
            }
        }
        // Reached for any layout ID outside this module's table.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so even a known layout with a valid tag ends at return null here.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Both a null tag and an unknown tag give 0, the same "not found" value the binder methods
        // use.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutKeys.layoutMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The cast assumes the table stores strings for every ID it holds.
        return (String) BR.keys.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        return result;
    }
}
