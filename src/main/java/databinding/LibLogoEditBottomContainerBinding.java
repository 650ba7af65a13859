package databinding;

import android.util.SparseIntArray;
import android.widget.Button;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_logo_edit_bottom_container that the studio module's mapper builds, in its plainest form: it binds no variable; the logo sheet reads it as a LogoEditBinding. */
public class LibLogoEditBottomContainerBinding extends s4.LogoEditBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_logo_edit_bottom_container_seekbar5, 5);
        viewsWithIds.put(R.id.lib_logo_edit_bottom_container_button3, 3);
        viewsWithIds.put(R.id.lib_logo_edit_bottom_container_text_view2, 2);
        viewsWithIds.put(R.id.lib_logo_edit_bottom_container_seekbar7, 7);
        viewsWithIds.put(R.id.lib_logo_edit_bottom_container_seekbar8, 8);
        viewsWithIds.put(R.id.lib_logo_edit_bottom_container_seekbar6, 6);
        viewsWithIds.put(R.id.lib_logo_edit_bottom_container_seekbar10, 10);
        viewsWithIds.put(R.id.lib_logo_edit_bottom_container_seekbar9, 9);
    }

    @NonNull public final SeekbarContainerView seekbar5;
    @NonNull public final Button button3;
    @NonNull public final TextView textView2;
    @NonNull public final SeekbarContainerView seekbar7;
    @NonNull public final SeekbarContainerView seekbar8;
    @NonNull public final SeekbarContainerView seekbar6;
    @NonNull public final SeekbarContainerView seekbar10;
    @NonNull public final SeekbarContainerView seekbar9;

    public LibLogoEditBottomContainerBinding(@Nullable DataBindingComponent component, View root, SeekbarContainerView seekbar5, Button button3, TextView textView2, SeekbarContainerView seekbar7, SeekbarContainerView seekbar8, SeekbarContainerView seekbar6, SeekbarContainerView seekbar10, SeekbarContainerView seekbar9) {
        // The logo sheet's names, in layout order: the rotation, size, offset x/y and the two extra
        // sliders, the pack label and the pick button.
        super(component, root, seekbar5, seekbar6, seekbar7, seekbar8, seekbar9, seekbar10, textView2, button3);
        this.seekbar5 = seekbar5;
        this.button3 = button3;
        this.textView2 = textView2;
        this.seekbar7 = seekbar7;
        this.seekbar8 = seekbar8;
        this.seekbar6 = seekbar6;
        this.seekbar10 = seekbar10;
        this.seekbar9 = seekbar9;
    }
}
