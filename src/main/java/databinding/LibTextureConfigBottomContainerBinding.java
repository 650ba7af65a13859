/*
 * Binds the texture sheet's layout through the mapper: ten views of six types go into public final
 * fields, and nothing more is done with them. TextureConfigBottomBinding finds the same ten ids by
 * findViewById and names them. switch2 is the texture toggle, and seekbar12, 14 and 15 are
 * rotation, scale and opacity. switch3 and switch4 apply to the foreground and background, and
 * recyclerView10 is the list. button7, textView9 and checkBox8 are the fill-colour button, opener
 * and box. An id renamed here must also be renamed there.
 */
package databinding;

import android.util.SparseIntArray;
import androidx.appcompat.widget.AppCompatButton;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_texture_config_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibTextureConfigBottomContainerBinding extends StudioBinding {
    /**
     * Maps resource id to the number in each field's name; the numbers run from 2 to 15, with no
     * entry for 1, 5, 6, 11 or 13.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_seekbar12, 12);
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_text_view9, 9);
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_check_box8, 8);
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_switch2, 2);
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_seekbar15, 15);
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_switch3, 3);
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_switch4, 4);
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_seekbar14, 14);
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_button7, 7);
        viewsWithIds.put(R.id.lib_texture_config_bottom_container_recycler_view10, 10);
    }

    @NonNull public final SeekbarContainerView seekbar12;
    @NonNull public final TextView textView9;
    @NonNull public final CheckBox checkBox8;
    @NonNull public final SwitchMaterial switch2;
    @NonNull public final SeekbarContainerView seekbar15;
    @NonNull public final SwitchMaterial switch3;
    @NonNull public final SwitchMaterial switch4;
    @NonNull public final SeekbarContainerView seekbar14;
    @NonNull public final AppCompatButton button7;
    @NonNull public final RecyclerView recyclerView10;

    /**
     * Three switches and three sliders share types. Swapping two of them among these parameters
     * still compiles, but breaks the match with the names that TextureConfigBottomBinding gives
     * the same ids.
     */
    public LibTextureConfigBottomContainerBinding(@Nullable DataBindingComponent component, View root, SeekbarContainerView seekbar12, TextView textView9, CheckBox checkBox8, SwitchMaterial switch2, SeekbarContainerView seekbar15, SwitchMaterial switch3, SwitchMaterial switch4, SeekbarContainerView seekbar14, AppCompatButton button7, RecyclerView recyclerView10) {
        super(component, root);
        this.seekbar12 = seekbar12;
        this.textView9 = textView9;
        this.checkBox8 = checkBox8;
        this.switch2 = switch2;
        this.seekbar15 = seekbar15;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.seekbar14 = seekbar14;
        this.button7 = button7;
        this.recyclerView10 = recyclerView10;
    }
}
