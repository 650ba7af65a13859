/*
 * Turns inflated layout roots into their data binding objects and answers the framework's
 * questions about layout ids and BR ids. A static table turns each R.layout id into a local code
 * from 1 to 22. getDataBinder switches on that code, checks the root's marker tag, gathers the
 * views through BindingMaps.mapBindings, passes them to the binding's constructor, and then marks
 * the new binding fully dirty. getLayoutId goes the other way, from a marker tag to a layout id
 * through DataBindingLayouts, and convertBrIdToString names a BR id through BrIdStrings. Unknown
 * layouts yield null or 0 here, and collectDependencies names three further mappers the framework
 * can consult.
 */
package com.galnerel.edit.studio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mapping.BindingMaps;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.iconedit.BrIdStrings;

import app.iconedit.DataBindingLayouts;

import databinding.LibItemIconPreviewBinding;
import databinding.ActivityMainBinding;
import databinding.LibLogoBlurBottomContainerBinding;
import databinding.ItemIconConfigBinding;
import databinding.LibLogoEditBottomContainerBinding;
import databinding.LibColorEditBottomContainerBinding;
import databinding.LibColorSelectFragmentLayoutBinding;
import databinding.LibLongShadowBottomContainerBinding;
import databinding.LibSeekbarContainerBinding;
import databinding.LibDecorationConfigBottomContainerBinding;
import databinding.LibShadowBottomContainerBinding;
import databinding.LibDecorationDisplayItemBinding;
import databinding.LibShapeEditBottomContainerBinding;
import databinding.LibGlossyConfigBottomContainerBinding;
import databinding.LibStrokeBottomContainerBinding;
import databinding.LibHomeActivityLayoutBinding;
import databinding.LibIconEditFragmentContainerBinding;
import databinding.LibTextureConfigBottomContainerBinding;
import databinding.LibIconEditItemLayoutBinding;
import databinding.LibIconPreviewLayoutBinding;
import databinding.LibIconpackSelectLayoutBinding;
import databinding.LibImageSelectContainerBinding;

/**
 * Covers exactly the 22 layouts put into layoutIdCodes; every other layout falls through to a null
 * or 0 result. The class holds no instance fields, so all instances behave the same. Every lookup
 * goes through static tables: layoutIdCodes here, plus BrIdStrings.idNames and
 * DataBindingLayouts.layoutNames.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps R.layout resource ids to dense codes 1 to 22 so getDataBinder can switch on small
     * constants. The 22 passed to the constructor is only the starting capacity and matches the 22
     * entries below. Code 0 is never stored, because SparseIntArray.get returns 0 for a missing
     * key and both getDataBinder methods treat 0 as a layout this class does not handle.
     */
    public static final SparseIntArray layoutIdCodes = new SparseIntArray(22);

    static {
        // Codes follow the alphabetical order of the layout names. Each code must equal the case
        // label of the same number in getDataBinder. Adding a layout therefore means adding both
        // an entry here and a matching case there; renumbering one side without the other would
        // build the wrong binding class for a root.
        layoutIdCodes.put(R.layout.activity_main, 1);
        layoutIdCodes.put(R.layout.item_icon_config, 2);
        layoutIdCodes.put(R.layout.lib_color_edit_bottom_container, 3);
        layoutIdCodes.put(R.layout.lib_color_select_fragment_layout, 4);
        layoutIdCodes.put(R.layout.lib_decoration_config_bottom_container, 5);
        layoutIdCodes.put(R.layout.lib_decoration_display_item, 6);
        layoutIdCodes.put(R.layout.lib_glossy_config_bottom_container, 7);
        layoutIdCodes.put(R.layout.lib_home_activity_layout, 8);
        layoutIdCodes.put(R.layout.lib_icon_edit_fragment_container, 9);
        layoutIdCodes.put(R.layout.lib_icon_edit_item_layout, 10);
        layoutIdCodes.put(R.layout.lib_icon_preview_layout, 11);
        layoutIdCodes.put(R.layout.lib_iconpack_select_layout, 12);
        layoutIdCodes.put(R.layout.lib_image_select_container, 13);
        layoutIdCodes.put(R.layout.lib_item_icon_preview, 14);
        layoutIdCodes.put(R.layout.lib_logo_blur_bottom_container, 15);
        layoutIdCodes.put(R.layout.lib_logo_edit_bottom_container, 16);
        layoutIdCodes.put(R.layout.lib_long_shadow_bottom_container, 17);
        layoutIdCodes.put(R.layout.lib_seekbar_container, 18);
        layoutIdCodes.put(R.layout.lib_shadow_bottom_container, 19);
        layoutIdCodes.put(R.layout.lib_shape_edit_bottom_container, 20);
        layoutIdCodes.put(R.layout.lib_stroke_bottom_container, 21);
        layoutIdCodes.put(R.layout.lib_texture_config_bottom_container, 22);
    }

    /**
     * Returns a new list on each call holding three other mappers, so the framework can turn to
     * them for layouts and BR ids missing from this class's tables. The list's starting capacity
     * of 3 matches the three entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.extra.iconshape.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks up the name of a BR id, the integer a binding uses for a bindable property, in
     * BrIdStrings.idNames. The three dependency mappers are not consulted by this method, so only
     * ids present in that table can be named here.
     */
    @Override
    public String convertBrIdToString(int localizedId) {
        return BrIdStrings.idNames.get(localizedId);
    }

    /**
     * Builds the binding for a single inflated root. It returns null when layoutId is not in
     * layoutIdCodes, throws RuntimeException when the root has no tag, and throws
     * IllegalArgumentException when the tag is not the matched layout's marker. Otherwise every
     * case takes the same steps: collect the views, construct the binding, set all dirty flags,
     * reset the root's tag, attach the binding and request a full evaluation.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // An id that was never put into the table yields 0 from SparseIntArray.get. That skips the
        // tag check and the whole switch and ends at the final null, so layouts owned by another
        // mapper pass through untouched. For example, R.layout.lib_seekbar_container yields 18 and
        // reaches case 18.
        int localizedLayoutId = layoutIdCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root's plain tag holds a marker string of the form layout/<name>_0. It is read
            // once here and compared inside the chosen case with the marker expected for that
            // layout.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root carries no tag cannot be checked, so binding stops
                // before any views are collected or cast.
                throw new RuntimeException("view must have a tag");
            }
            // The cases differ only in the slot count, the view types cast, which views go to the
            // constructor and in what order, and which tag the root is left with.
            switch(localizedLayoutId) {
                case 1: {
                    // The marker must match exactly, including the _0 suffix. A root inflated from
                    // a different layout but passed with this layoutId has some other marker, so
                    // it falls to the exception below instead of being cast into the wrong
                    // binding.
                    if ("layout/activity_main_0".equals(tag)) {
                        // 17 is the number of binding slots: the casts below read indexes 0
                        // through 16, and slot 0 is the root ConstraintLayout. viewsWithIds is
                        // supplied by the binding class and tells mapBindings which view goes into
                        // which slot, so the count here must stay in step with that table and with
                        // the highest index read.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 17, null,
                                ActivityMainBinding.viewsWithIds);
                        // Each cast fixes the widget class the layout must have at that slot. If a
                        // layout edit changes a view's class, the matching cast throws
                        // ClassCastException when the binding is built rather than when the view
                        // is later used.
                        ImageView imageView14 = (ImageView) bindings[14];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView7 = (TextView) bindings[7];
                        ViewPager viewPager16 = (ViewPager) bindings[16];
                        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                        ImageView imageView11 = (ImageView) bindings[11];
                        TextView textView13 = (TextView) bindings[13];
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        ImageView imageView12 = (ImageView) bindings[12];
                        TextView textView4 = (TextView) bindings[4];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        TextView textView6 = (TextView) bindings[6];
                        FrameLayout frameLayout10 = (FrameLayout) bindings[10];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView8 = (TextView) bindings[8];
                        TabLayout tabLayout15 = (TabLayout) bindings[15];
                        Toolbar toolbar1 = (Toolbar) bindings[1];
                        // Arguments follow the constructor's parameter order, not slot order. Here
                        // slot 14 comes first and slot 0 sits eighth, so a new view must be
                        // inserted where the constructor expects it, not where its index would
                        // suggest.
                        ActivityMainBinding binding = new ActivityMainBinding(component, view, imageView14, textView9,
                                textView7, viewPager16, linearLayout2, imageView11, textView13, constraintLayout0,
                                imageView12, textView4, linearLayout5, textView6, frameLayout10, textView3, textView8,
                                tabLayout15);
                        // -1L has all 64 bits set, so every tracked value starts out marked as
                        // changed. The first evaluation then covers all bound values rather than
                        // only those set after construction.
                        binding.dirtyFlags = -1L;
                        // The root is reached through the rootLayout field, which this case fills
                        // from slot 0. Clearing its tag removes the layout marker that was just
                        // checked, so the marker does not stay on the view after binding.
                        binding.rootLayout.setTag(null);
                        // setRootTag is the ViewDataBinding call that attaches this binding to the
                        // given root. The root passed is the same view whose marker tag was
                        // checked above.
                        binding.setRootTag(view);
                        // Called last, once the dirty flags, the root's tag and the root
                        // attachment are all in place, so the evaluation it requests starts from a
                        // fully prepared binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the tag is present but is not this layout's marker. The message
                    // includes the tag actually found, which points to the layout or id that was
                    // mixed up.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_icon_config_0".equals(tag)) {
                        // 3 slots: index 0 is the root LinearLayout, while the ImageView at 1 and
                        // the TextView at 2 go to the constructor.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 3, null,
                                ItemIconConfigBinding.viewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        ItemIconConfigBinding binding = new ItemIconConfigBinding(component, view, imageView1,
                                textView2);
                        // The root is only reachable through the array here, so its tag is cleared
                        // by casting slot 0 back to LinearLayout; that cast must match the
                        // layout's root class.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_icon_config is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/lib_color_edit_bottom_container_0".equals(tag)) {
                        // 12 slots, indexes 0 to 11, under a ConstraintLayout root. Six
                        // SeekbarContainerView sliders sit at slots 6 through 11, and a spinner
                        // sits at slot 4.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 12, null,
                                LibColorEditBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView seekbar6 = (SeekbarContainerView) bindings[6];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                        SeekbarContainerView seekbar10 = (SeekbarContainerView) bindings[10];
                        SeekbarContainerView seekbar11 = (SeekbarContainerView) bindings[11];
                        SeekbarContainerView seekbar7 = (SeekbarContainerView) bindings[7];
                        SeekbarContainerView seekbar8 = (SeekbarContainerView) bindings[8];
                        SeekbarContainerView seekbar9 = (SeekbarContainerView) bindings[9];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        AppCompatSpinner spinner4 = (AppCompatSpinner) bindings[4];
                        // The six sliders are passed in the order 6, 10, 11, 7, 8, 9. The
                        // constructor's parameter order, not the slot numbers, decides which
                        // binding field receives which slider.
                        LibColorEditBottomContainerBinding binding = new LibColorEditBottomContainerBinding(component,
                                view, seekbar6, textView2, textView3, seekbar10, seekbar11, seekbar7, seekbar8, seekbar9,
                                linearLayout5, spinner4);
                        // After the flags are set, the root's tag is replaced with the string
                        // color_edit_bottom rather than cleared. Exactly five cases do this: this
                        // one and the blur, long shadow, shadow and stroke containers.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_color_edit_bottom_container is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/lib_color_select_fragment_layout_0".equals(tag)) {
                        // 6 slots: the root ConstraintLayout at 0, a LinearLayout at 1, a
                        // RadioGroup at 2, two RadioButtons at 3 and 4, and a Button at 5.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 6, null,
                                LibColorSelectFragmentLayoutBinding.viewsWithIds);
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        Button button5 = (Button) bindings[5];
                        RadioButton radioButton3 = (RadioButton) bindings[3];
                        RadioGroup radioGroup2 = (RadioGroup) bindings[2];
                        RadioButton radioButton4 = (RadioButton) bindings[4];
                        LibColorSelectFragmentLayoutBinding binding = new LibColorSelectFragmentLayoutBinding(component,
                                view, linearLayout1, button5, radioGroup2);
                        binding.dirtyFlags = -1L;
                        // This is the only case that clears two tags: the view held in
                        // contentLayout here, and then the root in slot 0.
                        binding.contentLayout.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_color_select_fragment_layout is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/lib_decoration_config_bottom_container_0".equals(tag)) {
                        // 22 slots, the most of any layout here. The root in slot 0 is a
                        // CoordinatorLayout, and this is the only case that casts its root to that
                        // type.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 22, null,
                                LibDecorationConfigBottomContainerBinding.viewsWithIds);
                        // Slot 16 is cast to SwitchCompat while slots 2, 5, 6 and 7 are
                        // SwitchMaterial. Switching a widget in the layout from one switch class
                        // to the other requires changing the matching cast.
                        SwitchCompat switch16 = (SwitchCompat) bindings[16];
                        SeekbarContainerView seekbar17 = (SeekbarContainerView) bindings[17];
                        TextView textView10 = (TextView) bindings[10];
                        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                        CheckBox checkBox9 = (CheckBox) bindings[9];
                        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        SwitchMaterial switch7 = (SwitchMaterial) bindings[7];
                        SeekbarContainerView seekbar20 = (SeekbarContainerView) bindings[20];
                        SeekbarContainerView seekbar21 = (SeekbarContainerView) bindings[21];
                        SeekbarContainerView seekbar19 = (SeekbarContainerView) bindings[19];
                        SwitchMaterial switch5 = (SwitchMaterial) bindings[5];
                        SwitchMaterial switch6 = (SwitchMaterial) bindings[6];
                        SwitchMaterial switch2 = (SwitchMaterial) bindings[2];
                        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
                        RecyclerView recyclerView14 = (RecyclerView) bindings[14];
                        LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                        TextView textView12 = (TextView) bindings[12];
                        SeekbarContainerView seekbar18 = (SeekbarContainerView) bindings[18];
                        AppCompatButton button13 = (AppCompatButton) bindings[13];
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        // Sixteen views reach the constructor, with the slot-3 and slot-14
                        // RecyclerViews and the slot-13 AppCompatButton in between the sliders and
                        // switches. Their order must track the constructor's signature exactly.
                        LibDecorationConfigBottomContainerBinding binding = new LibDecorationConfigBottomContainerBinding(
                                component, view, switch16, seekbar17, textView10, checkBox9, recyclerView3, seekbar20,
                                seekbar21, seekbar19, switch5, switch6, switch2, recyclerView14, seekbar18, button13);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_decoration_config_bottom_container is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/lib_decoration_display_item_0".equals(tag)) {
                        // 5 slots: four ImageViews at 1 to 4 plus the root. They reach the
                        // constructor in the order 4, 3, 1, 2.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 5, null,
                                LibDecorationDisplayItemBinding.viewsWithIds);
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView1 = (ImageView) bindings[1];
                        ImageView imageView2 = (ImageView) bindings[2];
                        LibDecorationDisplayItemBinding binding = new LibDecorationDisplayItemBinding(component, view,
                                imageView4, imageView3, imageView1, imageView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_decoration_display_item is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/lib_glossy_config_bottom_container_0".equals(tag)) {
                        // 8 slots: switches at 2 and 3, sliders at 5, 6 and 7, and LinearLayouts
                        // at 1 and 4 under a ConstraintLayout root.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 8, null,
                                LibGlossyConfigBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView seekbar5 = (SeekbarContainerView) bindings[5];
                        SwitchMaterial switch3 = (SwitchMaterial) bindings[3];
                        SeekbarContainerView seekbar7 = (SeekbarContainerView) bindings[7];
                        SwitchMaterial switch2 = (SwitchMaterial) bindings[2];
                        SeekbarContainerView seekbar6 = (SeekbarContainerView) bindings[6];
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        // The constructor gets the views in the order 5, 3, 7, 2, 6, which
                        // interleaves sliders and switches.
                        LibGlossyConfigBottomContainerBinding binding = new LibGlossyConfigBottomContainerBinding(
                                component, view, seekbar5, switch3, seekbar7, switch2, seekbar6);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_glossy_config_bottom_container is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/lib_home_activity_layout_0".equals(tag)) {
                        // 4 slots. As with activity_main, the root ConstraintLayout from slot 0 is
                        // handed to the constructor, and its tag is later cleared through the
                        // rootLayout field rather than through the array.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 4, null,
                                LibHomeActivityLayoutBinding.viewsWithIds);
                        Button button2 = (Button) bindings[2];
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        Button button1 = (Button) bindings[1];
                        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                        LibHomeActivityLayoutBinding binding = new LibHomeActivityLayoutBinding(component, view, button2,
                                constraintLayout0, button1, recyclerView3);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_home_activity_layout is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/lib_icon_edit_fragment_container_0".equals(tag)) {
                        // 2 slots, the smallest table here: the root at 0 and one RecyclerView at
                        // 1.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 2, null,
                                LibIconEditFragmentContainerBinding.viewsWithIds);
                        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                        LibIconEditFragmentContainerBinding binding = new LibIconEditFragmentContainerBinding(component,
                                view, recyclerView1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_icon_edit_fragment_container is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/lib_icon_edit_item_layout_0".equals(tag)) {
                        // Same slot shape as item_icon_config, with an ImageView at 1 and a
                        // TextView at 2. The root cast at slot 0 is ConstraintLayout rather than
                        // LinearLayout, because each cast must follow the layout's own root class.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 3, null,
                                LibIconEditItemLayoutBinding.viewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        LibIconEditItemLayoutBinding binding = new LibIconEditItemLayoutBinding(component, view,
                                imageView1, textView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_icon_edit_item_layout is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/lib_icon_preview_layout_0".equals(tag)) {
                        // 3 slots: a TextView at 1 and a RecyclerView at 2 under a
                        // ConstraintLayout root. The binding is built from the RecyclerView.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 3, null,
                                LibIconPreviewLayoutBinding.viewsWithIds);
                        TextView textView1 = (TextView) bindings[1];
                        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                        LibIconPreviewLayoutBinding binding = new LibIconPreviewLayoutBinding(component, view,
                                recyclerView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_icon_preview_layout is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/lib_iconpack_select_layout_0".equals(tag)) {
                        // Same slots as lib_icon_preview_layout, with the casts written in the
                        // reverse order. Order does not matter here because each cast reads a
                        // fixed index.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 3, null,
                                LibIconpackSelectLayoutBinding.viewsWithIds);
                        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        LibIconpackSelectLayoutBinding binding = new LibIconpackSelectLayoutBinding(component, view,
                                recyclerView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_iconpack_select_layout is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/lib_image_select_container_0".equals(tag)) {
                        // 3 slots: a LinearLayout at 1 and a RecyclerView at 2 under a
                        // ConstraintLayout root.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 3, null,
                                LibImageSelectContainerBinding.viewsWithIds);
                        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        LibImageSelectContainerBinding binding = new LibImageSelectContainerBinding(component, view,
                                recyclerView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_image_select_container is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/lib_item_icon_preview_0".equals(tag)) {
                        // 3 slots. The root at 0 is a LinearLayout, as in item_icon_config, and
                        // the binding is built from the ImageView at slot 1.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 3, null,
                                LibItemIconPreviewBinding.viewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        LibItemIconPreviewBinding binding = new LibItemIconPreviewBinding(component, view, imageView1);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_item_icon_preview is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/lib_logo_blur_bottom_container_0".equals(tag)) {
                        // 8 slots: sliders at 4 to 7, a switch at 2, a RelativeLayout at 1 and a
                        // LinearLayout at 3. The sliders reach the constructor in the order 5, 6,
                        // 7, 4.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 8, null,
                                LibLogoBlurBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView seekbar5 = (SeekbarContainerView) bindings[5];
                        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                        SwitchMaterial switch2 = (SwitchMaterial) bindings[2];
                        SeekbarContainerView seekbar6 = (SeekbarContainerView) bindings[6];
                        SeekbarContainerView seekbar7 = (SeekbarContainerView) bindings[7];
                        LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                        SeekbarContainerView seekbar4 = (SeekbarContainerView) bindings[4];
                        LibLogoBlurBottomContainerBinding binding = new LibLogoBlurBottomContainerBinding(component, view,
                                seekbar5, switch2, seekbar6, seekbar7, seekbar4);
                        // The root ends with the same color_edit_bottom tag as the color edit
                        // container, so that tag value alone does not tell these layouts apart.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_logo_blur_bottom_container is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/lib_logo_edit_bottom_container_0".equals(tag)) {
                        // 11 slots, indexes 0 to 10: sliders at 5 through 10, a Button at 3, a
                        // TextView at 2 and LinearLayouts at 1 and 4.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 11, null,
                                LibLogoEditBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView seekbar5 = (SeekbarContainerView) bindings[5];
                        Button button3 = (Button) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        SeekbarContainerView seekbar7 = (SeekbarContainerView) bindings[7];
                        SeekbarContainerView seekbar8 = (SeekbarContainerView) bindings[8];
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        SeekbarContainerView seekbar6 = (SeekbarContainerView) bindings[6];
                        SeekbarContainerView seekbar10 = (SeekbarContainerView) bindings[10];
                        SeekbarContainerView seekbar9 = (SeekbarContainerView) bindings[9];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        // The sliders go in the order 5, 7, 8, 6, 10, 9, after the button and text
                        // view, so binding fields and slots do not line up by number.
                        LibLogoEditBottomContainerBinding binding = new LibLogoEditBottomContainerBinding(component, view,
                                seekbar5, button3, textView2, seekbar7, seekbar8, seekbar6, seekbar10, seekbar9);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_logo_edit_bottom_container is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/lib_long_shadow_bottom_container_0".equals(tag)) {
                        // 7 slots: three sliders at 4, 5 and 6, which reach the constructor in the
                        // order 5, 6, 4, plus a switch at 2.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 7, null,
                                LibLongShadowBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView seekbar5 = (SeekbarContainerView) bindings[5];
                        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                        SwitchMaterial switch2 = (SwitchMaterial) bindings[2];
                        SeekbarContainerView seekbar6 = (SeekbarContainerView) bindings[6];
                        SeekbarContainerView seekbar4 = (SeekbarContainerView) bindings[4];
                        LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                        LibLongShadowBottomContainerBinding binding = new LibLongShadowBottomContainerBinding(component,
                                view, seekbar5, switch2, seekbar6, seekbar4);
                        // Root tag handling matches the other color_edit_bottom layouts: the
                        // marker is overwritten rather than cleared.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_long_shadow_bottom_container is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/lib_seekbar_container_0".equals(tag)) {
                        // 6 slots. This is the only case that casts an AppCompatSeekBar (at slot
                        // 5); ImageViews sit at 1 and 4 and TextViews at 2 and 3.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 6, null,
                                LibSeekbarContainerBinding.viewsWithIds);
                        AppCompatSeekBar seekBar5 = (AppCompatSeekBar) bindings[5];
                        ImageView imageView1 = (ImageView) bindings[1];
                        ImageView imageView4 = (ImageView) bindings[4];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        LibSeekbarContainerBinding binding = new LibSeekbarContainerBinding(component, view, seekBar5,
                                imageView1, imageView4, textView2, textView3);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_seekbar_container is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/lib_shadow_bottom_container_0".equals(tag)) {
                        // 12 slots, indexes 0 to 11, mixing switches at 3 and 7 with sliders at 8
                        // through 11.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 12, null,
                                LibShadowBottomContainerBinding.viewsWithIds);
                        TextView textView2 = (TextView) bindings[2];
                        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                        SwitchMaterial switch3 = (SwitchMaterial) bindings[3];
                        SeekbarContainerView seekbar9 = (SeekbarContainerView) bindings[9];
                        SwitchMaterial switch7 = (SwitchMaterial) bindings[7];
                        SeekbarContainerView seekbar11 = (SeekbarContainerView) bindings[11];
                        SeekbarContainerView seekbar8 = (SeekbarContainerView) bindings[8];
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        TextView textView6 = (TextView) bindings[6];
                        SeekbarContainerView seekbar10 = (SeekbarContainerView) bindings[10];
                        // A LinearLayout taken from slot 5 is among the constructor arguments,
                        // placed between the slot-8 and slot-10 sliders.
                        LibShadowBottomContainerBinding binding = new LibShadowBottomContainerBinding(component, view,
                                textView2, switch3, seekbar9, switch7, seekbar11, seekbar8, linearLayout5, seekbar10);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_shadow_bottom_container is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/lib_shape_edit_bottom_container_0".equals(tag)) {
                        // 7 slots: sliders at 3 to 6 and a RecyclerView at 1. The RecyclerView is
                        // the last constructor argument even though it has the lowest index.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 7, null,
                                LibShapeEditBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView seekbar3 = (SeekbarContainerView) bindings[3];
                        SeekbarContainerView seekbar5 = (SeekbarContainerView) bindings[5];
                        SeekbarContainerView seekbar6 = (SeekbarContainerView) bindings[6];
                        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                        SeekbarContainerView seekbar4 = (SeekbarContainerView) bindings[4];
                        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                        LibShapeEditBottomContainerBinding binding = new LibShapeEditBottomContainerBinding(component,
                                view, seekbar3, seekbar5, seekbar6, seekbar4, recyclerView1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_shape_edit_bottom_container is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/lib_stroke_bottom_container_0".equals(tag)) {
                        // 7 slots. The sliders at 5 and 6 reach the constructor as 6 then 5, after
                        // the TextView at 2 and the switch at 3.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 7, null,
                                LibStrokeBottomContainerBinding.viewsWithIds);
                        TextView textView2 = (TextView) bindings[2];
                        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                        SwitchMaterial switch3 = (SwitchMaterial) bindings[3];
                        SeekbarContainerView seekbar6 = (SeekbarContainerView) bindings[6];
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        SeekbarContainerView seekbar5 = (SeekbarContainerView) bindings[5];
                        LibStrokeBottomContainerBinding binding = new LibStrokeBottomContainerBinding(component, view,
                                textView2, switch3, seekbar6, seekbar5);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_stroke_bottom_container is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/lib_texture_config_bottom_container_0".equals(tag)) {
                        // 16 slots, indexes 0 to 15. CheckBoxes sit at 8 and 13, an
                        // AppCompatButton at 7 and switches at 2, 3 and 4, so those slots must
                        // keep those widget classes in the layout.
                        Object[] bindings = BindingMaps.mapBindings(component, view, 16, null,
                                LibTextureConfigBottomContainerBinding.viewsWithIds);
                        SeekbarContainerView seekbar12 = (SeekbarContainerView) bindings[12];
                        TextView textView9 = (TextView) bindings[9];
                        CheckBox checkBox8 = (CheckBox) bindings[8];
                        SwitchMaterial switch2 = (SwitchMaterial) bindings[2];
                        SeekbarContainerView seekbar15 = (SeekbarContainerView) bindings[15];
                        SwitchMaterial switch3 = (SwitchMaterial) bindings[3];
                        SwitchMaterial switch4 = (SwitchMaterial) bindings[4];
                        CheckBox checkBox13 = (CheckBox) bindings[13];
                        LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                        SeekbarContainerView seekbar14 = (SeekbarContainerView) bindings[14];
                        AppCompatButton button7 = (AppCompatButton) bindings[7];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        RecyclerView recyclerView10 = (RecyclerView) bindings[10];
                        TextView textView6 = (TextView) bindings[6];
                        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                        // Ten views are passed, running from slider 12 through to the RecyclerView
                        // at 10; the order follows the constructor rather than the slot numbers.
                        LibTextureConfigBottomContainerBinding binding = new LibTextureConfigBottomContainerBinding(
                                component, view, seekbar12, textView9, checkBox8, switch2, seekbar15, switch3, switch4,
                                seekbar14, button7, recyclerView10);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for lib_texture_config_bottom_container is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for an id absent from layoutIdCodes. Codes 1 to 22 all have cases, and each
        // case either returns a binding or throws, so a known layout never gets here.
        return null;
    }

    /**
     * Maps a marker tag back to a layout id through DataBindingLayouts.layoutNames. 0 means
     * unknown whether the tag is null or missing from the map, which matches the 0 that
     * layoutIdCodes.get returns for unknown ids.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = DataBindingLayouts.layoutNames.get(tag);
        // The null test comes before unboxing, so a tag with no entry gives 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for a layout inflated into several root views; only views[0] takes part in the
     * check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // A null or empty array returns before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view variant, so an id not in the table again gives 0
        // and leads straight to null.
        int localizedLayoutId = layoutIdCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is examined. A known layout whose first root has no tag
            // throws, just as in the single-view method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case here builds a binding from several roots, so every path through this method that
        // does not throw ends with null.
        return null;
    }
}
