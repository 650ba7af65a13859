/*
 * Binds the icon shape settings screen: eighteen views are keyed by id in a static table and
 * stored in final fields named after their type and slot. The screen reaches them through getters
 * that give each one a role name. Each field's number is the slot of the id with the same suffix,
 * e.g. textView13 is the view for text_view_1_3 at slot 13. The getters only return fields, so a
 * wrong positional argument in the constructor shows up as the wrong view behind a role name.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_preview_config_layout (the icon shape settings of the theme preview), in its plainest form: it binds no variable. */
public class ThemePreviewConfigLayoutBinding extends PlainBinding {
    public final RadioButton radioButton11;
    public final ImageView imageView3;
    public final ImageView imageView2;
    public final ConstraintLayout constraintLayout1;
    public final RadioButton radioButton12;
    public final RecyclerView recyclerView4;
    public final TextView textView9;
    public final TextView textView13;
    public final ViewPager2 viewPager6;
    public final LinearLayout linearLayout7;
    public final AppCompatRadioButton radioButton15;
    public final RadioGroup radioGroup14;
    public final RadioGroup radioGroup10;
    public final AppCompatSeekBar seekBar8;
    public final AppCompatRadioButton radioButton18;
    public final AppCompatRadioButton radioButton19;
    public final AppCompatRadioButton radioButton17;
    public final AppCompatRadioButton radioButton16;
    /**
     * Keys are the layout's view ids and values their slots; a second put on the same id would
     * replace its slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_preview_config_layout_radio_button_1_1, 11);
        sViewsWithIds.put(R.id.theme_preview_config_layout_image_view_3, 3);
        sViewsWithIds.put(R.id.theme_preview_config_layout_image_view_2, 2);
        sViewsWithIds.put(R.id.theme_preview_config_layout_constraint_layout_1, 1);
        sViewsWithIds.put(R.id.theme_preview_config_layout_radio_button_1_2, 12);
        sViewsWithIds.put(R.id.theme_preview_config_layout_recycler_view_4, 4);
        sViewsWithIds.put(R.id.theme_preview_config_layout_text_view_9, 9);
        sViewsWithIds.put(R.id.theme_preview_config_layout_text_view_1_3, 13);
        sViewsWithIds.put(R.id.theme_preview_config_layout_view_pager_6, 6);
        sViewsWithIds.put(R.id.theme_preview_config_layout_linear_layout_7, 7);
        sViewsWithIds.put(R.id.theme_preview_config_layout_radio_button_1_5, 15);
        sViewsWithIds.put(R.id.theme_preview_config_layout_radio_group_1_4, 14);
        sViewsWithIds.put(R.id.theme_preview_config_layout_radio_group_1_0, 10);
        sViewsWithIds.put(R.id.theme_preview_config_layout_seek_bar_8, 8);
        sViewsWithIds.put(R.id.theme_preview_config_layout_radio_button_1_8, 18);
        sViewsWithIds.put(R.id.theme_preview_config_layout_radio_button_1_9, 19);
        sViewsWithIds.put(R.id.theme_preview_config_layout_radio_button_1_7, 17);
        sViewsWithIds.put(R.id.theme_preview_config_layout_radio_button_1_6, 16);
    }

    /**
     * Parameters follow the field order, not slot order. imageView3 comes before imageView2,
     * radioGroup14 before radioGroup10, and the AppCompatRadioButton parameters run 15, then 18,
     * 19, 17, 16. Passing those last four in slot order would set radioButton18 to the slot 16
     * view.
     */
    public ThemePreviewConfigLayoutBinding(DataBindingComponent bindingComponent, View root, RadioButton radioButton11, ImageView imageView3, ImageView imageView2, ConstraintLayout constraintLayout1, RadioButton radioButton12, RecyclerView recyclerView4, TextView textView9, TextView textView13, ViewPager2 viewPager6, LinearLayout linearLayout7, AppCompatRadioButton radioButton15, RadioGroup radioGroup14, RadioGroup radioGroup10, AppCompatSeekBar seekBar8, AppCompatRadioButton radioButton18, AppCompatRadioButton radioButton19, AppCompatRadioButton radioButton17, AppCompatRadioButton radioButton16) {
        super(bindingComponent, root);
        this.radioButton11 = radioButton11;
        this.imageView3 = imageView3;
        this.imageView2 = imageView2;
        this.constraintLayout1 = constraintLayout1;
        this.radioButton12 = radioButton12;
        this.recyclerView4 = recyclerView4;
        this.textView9 = textView9;
        this.textView13 = textView13;
        this.viewPager6 = viewPager6;
        this.linearLayout7 = linearLayout7;
        this.radioButton15 = radioButton15;
        this.radioGroup14 = radioGroup14;
        this.radioGroup10 = radioGroup10;
        this.seekBar8 = seekBar8;
        this.radioButton18 = radioButton18;
        this.radioButton19 = radioButton19;
        this.radioButton17 = radioButton17;
        this.radioButton16 = radioButton16;
    }

    // The views under the names the icon shape screen (app.feed.ShapeConfigFragment) reads.

    /** The top bar. */
    public ConstraintLayout getTopLayout() {
        return constraintLayout1;
    }

    /** The top bar's back button. */
    public ImageView getPreviewContainer() {
        // Hands out imageView2, the slot 2 view, so callers of this name get an ImageView.
        return imageView2;
    }

    /** The top bar's confirm button. */
    public ImageView getConfirmTv() {
        return imageView3;
    }

    /** The icon preview grid. */
    public RecyclerView getPreview() {
        return recyclerView4;
    }

    /** The pages of shapes. */
    public ViewPager2 getShapePreviewVp() {
        return viewPager6;
    }

    /** The page indicator dots. */
    public LinearLayout getIndicatorLayout() {
        return linearLayout7;
    }

    /** The icon size slider. */
    public AppCompatSeekBar getSizeSeekbar() {
        // AppCompatSeekBar is a SeekBar subclass, so callers can attach a SeekBar change listener
        // to it.
        return seekBar8;
    }

    /** The size title. */
    public TextView getSizeTitle() {
        return textView9;
    }

    /** All apps or default icons. */
    public RadioGroup getAllAppsRadio() {
        // radioGroup10 is slot 10, just below the two buttons at 11 and 12 that getAllAppsBtn and
        // getDefaultIconBtn return.
        return radioGroup10;
    }

    /** All apps. */
    public RadioButton getAllAppsBtn() {
        // Returned as RadioButton to match the field's declared type, while the stroke getters
        // return AppCompatRadioButton because their fields are declared that way.
        return radioButton11;
    }

    /** Default icons only. */
    public RadioButton getDefaultIconBtn() {
        return radioButton12;
    }

    /** The stroke title. */
    public TextView getStrokeTitle() {
        return textView13;
    }

    /** The stroke colour choices. */
    public RadioGroup getStrokeRadioGroup() {
        // radioGroup14 is slot 14, directly before the stroke buttons at slots 15 to 19.
        return radioGroup14;
    }

    /** Stroke: auto fit. */
    public AppCompatRadioButton getAutoFit() {
        // The stroke getters map to slots in getter order: auto fit 15, translucent 16, white 17,
        // none 18, more 19, even though the fields are declared in another order.
        return radioButton15;
    }

    /** Stroke: translucent. */
    public AppCompatRadioButton getTranslucent() {
        return radioButton16;
    }

    /** Stroke: white. */
    public AppCompatRadioButton getStrokeWhite() {
        return radioButton17;
    }

    /** Stroke: none. */
    public AppCompatRadioButton getNone() {
        return radioButton18;
    }

    /** Stroke: another colour. */
    public AppCompatRadioButton getStrokeMore() {
        return radioButton19;
    }
}
