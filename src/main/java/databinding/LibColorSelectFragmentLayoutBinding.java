/*
 * Keeps the three views of the colour selection screen. Three getters return the stored fields
 * under the names the edit sheet uses. inflate hands all the work to DataBindingUtil, which builds
 * the binding through the mapper registered for this layout.
 */
package databinding;

import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_color_select_fragment_layout that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibColorSelectFragmentLayoutBinding extends StudioBinding {
    /**
     * Indices 1, 2 and 5 match the endings of the field names. The order of the put calls does not
     * change the map.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_color_select_fragment_layout_content_layout, 1);
        viewsWithIds.put(R.id.lib_color_select_fragment_layout_button5, 5);
        viewsWithIds.put(R.id.lib_color_select_fragment_layout_radio_group2, 2);
    }

    @NonNull public final LinearLayout contentLayout;
    @NonNull public final Button button5;
    @NonNull public final RadioGroup radioGroup2;

    public LibColorSelectFragmentLayoutBinding(@Nullable DataBindingComponent component, View root, LinearLayout contentLayout, Button button5, RadioGroup radioGroup2) {
        super(component, root);
        this.contentLayout = contentLayout;
        this.button5 = button5;
        this.radioGroup2 = radioGroup2;
    }

    // The views under the names the edit sheet reads: the picker area, the colour-source choice and the close button.
    @NonNull
    public LinearLayout getColorPickerContainer() {
        return contentLayout;
    }

    @NonNull
    public RadioGroup getColorSourceGroup() {
        return radioGroup2;
    }

    @NonNull
    public Button getCloseButton() {
        return button5;
    }

    @NonNull
    public static LibColorSelectFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attach) {
        // The return type decides the result type. If the mapper builds a different class for this
        // layout, the call throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.lib_color_select_fragment_layout, parent, attach);
    }
}
