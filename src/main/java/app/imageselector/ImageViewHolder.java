package app.imageselector;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/** One picture of the image selector's grid: the picture, its check mark and the area that toggles it. */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView checkIcon;
    public final View checkArea;

    public ImageViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        checkIcon = itemView.findViewById(R.id.check_icon);
        checkArea = itemView.findViewById(R.id.check_area);
    }
}
