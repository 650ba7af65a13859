/*
 * Binds the same layout as LibTextureConfigBottomContainerBinding, but by hand. inflate creates
 * the tree detached, the constructor finds ten views by id and stores them under the sheet's
 * names, and getRoot returns the tree's root. Unlike the shadow and stroke bindings, root is kept
 * as a plain View with no cast, so the layout's root can be any view type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.model.s10.launcher.R;

/**
 * View binding of R.layout.lib_texture_config_bottom_container, the texture sheet, under the names
 * the sheet reads: the texture's on/off switch, the rotation, scale and opacity sliders, the
 * switches that apply it to the foreground and the background, the list of textures, and the fill
 * colour's button, its opener and its on/off box.
 */
public final class TextureConfigBottomBinding implements ViewBinding {
    private final View root;
    public final SwitchMaterial toggle;
    public final SeekbarContainerView pRotation;
    public final SeekbarContainerView pScale;
    public final SeekbarContainerView pOpacity;
    public final SwitchMaterial applyFg;
    public final SwitchMaterial applyBg;
    public final RecyclerView list;
    public final AppCompatButton btnFillColor;
    public final TextView btnFillColorOpen;
    public final CheckBox fillToggle;

    /**
     * Each id here is the one the container binding maps to the same number: switch2 is toggle,
     * seekbar12, 14 and 15 are the rotation, scale and opacity sliders, and switch3 and switch4
     * are the foreground and background switches. An id missing from the layout leaves its field
     * null.
     */
    private TextureConfigBottomBinding(View root) {
        this.root = root;
        toggle = root.findViewById(R.id.lib_texture_config_bottom_container_switch2);
        pRotation = root.findViewById(R.id.lib_texture_config_bottom_container_seekbar12);
        pScale = root.findViewById(R.id.lib_texture_config_bottom_container_seekbar14);
        pOpacity = root.findViewById(R.id.lib_texture_config_bottom_container_seekbar15);
        applyFg = root.findViewById(R.id.lib_texture_config_bottom_container_switch3);
        applyBg = root.findViewById(R.id.lib_texture_config_bottom_container_switch4);
        list = root.findViewById(R.id.lib_texture_config_bottom_container_recycler_view10);
        btnFillColor = root.findViewById(R.id.lib_texture_config_bottom_container_button7);
        btnFillColorOpen = root.findViewById(R.id.lib_texture_config_bottom_container_text_view9);
        fillToggle = root.findViewById(R.id.lib_texture_config_bottom_container_check_box8);
    }

    public static TextureConfigBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that view is the layout's root rather than parent; when
        // attachToParent is set, parent must be non-null, since nothing checks it before addView.
        View view = inflater.inflate(R.layout.lib_texture_config_bottom_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new TextureConfigBottomBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
