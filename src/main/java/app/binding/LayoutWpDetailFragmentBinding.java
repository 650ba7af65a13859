package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/layout_wp_detail_fragment (one wallpaper's detail page), in its plainest form: it binds no variable. */
public class LayoutWpDetailFragmentBinding extends ViewDataBinding {
    public final ImageView favoriteIcon;
    public final TextView downloadsText;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_favorite_icon, 4);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_downloads_text, 3);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_recycler_view, 5);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_title_text, 2);
    }

    public long mDirtyFlags;

    public LayoutWpDetailFragmentBinding(DataBindingComponent bindingComponent, View root, ImageView favoriteIcon, TextView downloadsText, RecyclerView recyclerView, TextView titleText) {
        super((Object) bindingComponent, root, 0);
        this.favoriteIcon = favoriteIcon;
        this.downloadsText = downloadsText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Public, so that the theme module's mapper can tie this binding to its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
