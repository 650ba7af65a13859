/*
 * Binds one wallpaper's detail page by keying four views by id in a static table and keeping them
 * in final fields; ItemViewHolder is another name for this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/layout_wp_detail_fragment (one wallpaper's detail page), in its plainest form: it binds no variable. */
public class LayoutWpDetailFragmentBinding extends PlainBinding {
    public final ImageView favoriteIcon;
    public final TextView downloadsText;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    /**
     * Slots 2 to 5 are used, e.g. the title text maps to 2 and the list to 5, while the
     * constructor takes the favourite icon first.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_favorite_icon, 4);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_downloads_text, 3);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_recycler_view, 5);
        sViewsWithIds.put(R.id.layout_wp_detail_fragment_title_text, 2);
    }

    /**
     * downloadsText and titleText are both TextView, so passing them in swapped order compiles and
     * puts the title where downloadsText is read.
     */
    public LayoutWpDetailFragmentBinding(DataBindingComponent bindingComponent, View root, ImageView favoriteIcon, TextView downloadsText, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root);
        this.favoriteIcon = favoriteIcon;
        this.downloadsText = downloadsText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
