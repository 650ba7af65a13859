/*
 * Binds the shadow sheet by hand. inflate builds the view tree, the private constructor looks up
 * each child by id into a public field, and getRoot returns the root LinearLayout. Alongside the
 * switches and button are sliders for x and y offset, opacity and radius. findViewById gives null
 * for an id that isn't in the layout, so any field can be null, though none is marked nullable.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.SwitchCompat;
import com.model.s10.launcher.R;

/**
 * View binding of R.layout.lib_shadow_bottom, the shadow sheet: its on/off switch, the row (shown for inner shadows) that puts the shadow inside the stroke, and its done button.
 */
public final class ShadowBottomBinding implements ViewBinding {
    private final LinearLayout root;
    public final SwitchCompat enabledSwitch;
    public final LinearLayout inStrokeLayout;
    public final SwitchCompat inStrokeSwitch;
    public final TextView actionButton;
    public final com.galnerel.edit.studio.views.SeekbarContainerView offsetXSlider;
    public final com.galnerel.edit.studio.views.SeekbarContainerView offsetYSlider;
    public final com.galnerel.edit.studio.views.SeekbarContainerView opacitySlider;
    public final com.galnerel.edit.studio.views.SeekbarContainerView radiusSlider;

    private ShadowBottomBinding(LinearLayout root) {
        this.root = root;
        enabledSwitch = root.findViewById(R.id.shadow_bottom_enabled_switch);
        inStrokeLayout = root.findViewById(R.id.shadow_bottom_in_stroke_layout);
        inStrokeSwitch = root.findViewById(R.id.shadow_bottom_in_stroke_switch);
        actionButton = root.findViewById(R.id.shadow_bottom_action_button);
        offsetXSlider = root.findViewById(R.id.shadow_bottom_offset_x_slider);
        offsetYSlider = root.findViewById(R.id.shadow_bottom_offset_y_slider);
        opacitySlider = root.findViewById(R.id.shadow_bottom_opacity_slider);
        radiusSlider = root.findViewById(R.id.shadow_bottom_radius_slider);
    }

    public static ShadowBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view returns the layout's own root;
        // inflating with true would return parent instead. When attachToParent is true, parent
        // must not be null, because addView is called on it without the check that
        // StudioBinding.inflateRoot makes.
        View view = inflater.inflate(R.layout.lib_shadow_bottom, parent, false);
        if (attachToParent) parent.addView(view);
        return new ShadowBottomBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
