/*
 * Binds the stroke sheet by hand. The private constructor looks up the switch, the done button,
 * and the width and opacity sliders under root by id. Because that constructor is private, inflate
 * is the only way to create a binding.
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
 * View binding of R.layout.lib_stroke_bottom, the stroke sheet: its on/off switch and its done button.
 */
public final class StrokeBottomBinding implements ViewBinding {
    private final LinearLayout root;
    public final SwitchCompat enabledSwitch;
    public final TextView actionButton;
    public final com.galnerel.edit.studio.views.SeekbarContainerView widthSlider;
    public final com.galnerel.edit.studio.views.SeekbarContainerView opacitySlider;

    private StrokeBottomBinding(LinearLayout root) {
        this.root = root;
        enabledSwitch = root.findViewById(R.id.stroke_bottom_enabled_switch);
        actionButton = root.findViewById(R.id.stroke_bottom_action_button);
        widthSlider = root.findViewById(R.id.stroke_bottom_width_slider);
        opacitySlider = root.findViewById(R.id.stroke_bottom_opacity_slider);
    }

    public static StrokeBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the returned view is the layout root rather than
        // parent, and is then added; attachToParent needs a non-null parent, and the root must be
        // a LinearLayout or the cast throws.
        View view = inflater.inflate(R.layout.lib_stroke_bottom, parent, false);
        if (attachToParent) parent.addView(view);
        return new StrokeBottomBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
