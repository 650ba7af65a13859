package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import app.binding.PlainBinding;

/**
 * Binding of layout/frame_widget_edit_main_layout, the frame widget editor: toolbar (slot 1), the
 * widget preview (2), the list of frames (3), the bottom bar (4) with its title (5), the apply row
 * (6) and its label (7).
 */
public class FrameWidgetEditMainLayoutBinding extends PlainBinding {
    /** View id to slot, as ViewDataBinding.mapBindings reads it; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frame_edit_preview, 2);
        sViewsWithIds.put(R.id.frame_edit_list, 3);
        sViewsWithIds.put(R.id.frame_edit_bottom, 4);
        sViewsWithIds.put(R.id.frame_edit_title, 5);
        sViewsWithIds.put(R.id.frame_edit_apply_row, 6);
        sViewsWithIds.put(R.id.frame_edit_apply, 7);
    }

    public final LinearLayout bottomLayout;
    public final RelativeLayout applyRow;
    public final TextView applyText;
    public final FrameLayout previewContainer;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public FrameWidgetEditMainLayoutBinding(DataBindingComponent bindingComponent, View root, LinearLayout bottomLayout,
            RelativeLayout applyRow, TextView applyText, FrameLayout previewContainer, ConstraintLayout rootLayout,
            RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.bottomLayout = bottomLayout;
        this.applyRow = applyRow;
        this.applyText = applyText;
        this.previewContainer = previewContainer;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.loadingView = root.findViewById(R.id.frame_edit_loading);
        this.savingLayout = root.findViewById(R.id.frame_edit_saving);
        this.savingText = root.findViewById(R.id.frame_edit_saving_text);
    }

    /** Shown while the frame list loads; the saving overlay and its text while the choice is saved. */
    public final View loadingView;
    public final View savingLayout;
    public final TextView savingText;
}
