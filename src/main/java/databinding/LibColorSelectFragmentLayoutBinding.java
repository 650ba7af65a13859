package databinding;

import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** Binding of layout/lib_color_select_fragment_layout that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibColorSelectFragmentLayoutBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_color_select_fragment_layout_content_layout, 1);
        viewsWithIds.put(R.id.lib_color_select_fragment_layout_button5, 5);
        viewsWithIds.put(R.id.lib_color_select_fragment_layout_radio_group2, 2);
    }

    @NonNull public final LinearLayout contentLayout;
    @NonNull public final Button button5;
    @NonNull public final RadioGroup radioGroup2;
    public long dirtyFlags;

    public LibColorSelectFragmentLayoutBinding(@Nullable DataBindingComponent component, View root, LinearLayout contentLayout, Button button5, RadioGroup radioGroup2) {
        super(component, root, 0);
        this.contentLayout = contentLayout;
        this.button5 = button5;
        this.radioGroup2 = radioGroup2;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        dirtyFlags = -1L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirtyFlags = 0L;
    }
}
