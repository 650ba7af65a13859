package editinfo;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.editlib.EditInfoActivity;

/** Every template takes one cell of the editor's four-column grid. */
public final class PolygonShapePath extends GridLayoutManager.SpanSizeLookup {
    public final EditInfoActivity activity;

    public PolygonShapePath(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
