/*
 * Binds the built-in wallpaper list of an InternalWallpaperSection to cards in a horizontal
 * RecyclerView. The item count, thumbnails and widths all come from the section's lists and its
 * RecyclerView's measured width. Each card's height follows the screen aspect ratio. Clicks go to
 * WallpaperCardClickListener together with the card's position.
 */
package wallpaper.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.display.ScreenRatioHelper;
import app.picker.WallpaperCardClickListener;

import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class InternalWallpaperAdapter extends RecyclerView.Adapter {

    public final InternalWallpaperSection section;

    public InternalWallpaperAdapter(InternalWallpaperSection internalWallpaperSection) {
        this.section = internalWallpaperSection;
    }

    @Override
    public final int getItemCount() {
        return section.uris.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
        CardView cardView = (CardView) cardViewHolder.itemView;
        float nLandscapeExpanded = ScreenRatioHelper.getInstance().getAspectRatio(section.appContext);
        RecyclerView recyclerView = section.recyclerView;
        // Width example: a 1080 px list with 16 px padding gives (1080 - 48) / 4 = 258 px. With
        // five or more items the divisor is 5, giving 206 px. Only three gaps are subtracted in
        // either case.
        int measuredWidth = (int) (((float) recyclerView.getMeasuredWidth()) - (section.appContext.getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding) * 3.0f)) / 4;
        ArrayList arrayList = section.uris;
        if (arrayList.size() > 4) {
            measuredWidth = (int) (((float) recyclerView.getMeasuredWidth()) - (section.appContext.getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding) * 3.0f)) / 5;
        }
        // Height is the width times the aspect ratio, truncated. For example, 258 × 2.0 = 516 px.
        cardView.setLayoutParams(new ViewGroup.LayoutParams(measuredWidth, (int) (((float) measuredWidth) * nLandscapeExpanded)));
        cardView.setRadius(section.appContext.getResources().getDimension(R.dimen.wallpaper_picker_entry_card_corner_radius));
        // Only the last entry shows the change label.
        cardViewHolder.changeLabel.setVisibility(i == arrayList.size() + -1 ? View.VISIBLE : View.GONE);
        ImageView imageView = cardViewHolder.previewImage;
        // The image is cleared first because holders are recycled. Positions without a thumbnail
        // id, such as the trailing null entry, stay empty.
        imageView.setImageDrawable(null);
        if (i < section.thumbnailIds.size()) {
            imageView.setImageResource(((Integer) section.thumbnailIds.get(i)).intValue());
        }
        // A new listener is created on every bind so that it carries the current position.
        cardViewHolder.itemView.setOnClickListener(new WallpaperCardClickListener(this, cardViewHolder, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for layout parameters and the view is not attached, because
        // RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(section.activity).inflate(R.layout.wallpaper_internal_card, viewGroup, false);
        CardViewHolder cardViewHolder = new CardViewHolder(inflate);
        cardViewHolder.previewImage = (ImageView) inflate.findViewById(R.id.wallpaper_preview_image);
        cardViewHolder.changeLabel = (TextView) inflate.findViewById(R.id.change_wallpaper);
        return cardViewHolder;
    }
}
