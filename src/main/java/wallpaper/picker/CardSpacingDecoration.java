/*
 * Adds a horizontal gap after every card in the built-in wallpaper row except the last. The gap
 * width comes from a dimension resource, and the item count comes from the owning section's
 * adapter.
 */
package wallpaper.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class CardSpacingDecoration extends RecyclerView.ItemDecoration {

    public final InternalWallpaperSection section;

    public CardSpacingDecoration(InternalWallpaperSection internalWallpaperSection) {
        this.section = internalWallpaperSection;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // With 4 items, positions 0 to 2 get the right offset and position 3 gets none. A view
        // with no adapter position (-1) is also below the limit, so it gets the gap.
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        if (adapterPosition < section.adapter.getItemCount() - 1) {
            rect.right = (int) section.appContext.getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding);
        }
    }
}
