package store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThemePreviewItemBinding;
import com.model.s10.launcher.R;

/**
 * One theme cell: its preview image, its title and the mark on the applied theme (views of
 * mine_theme_view_item, null in other layouts). binding is set by the adapters that inflate
 * theme_preview_item through data binding.
 */
public class ThemePreviewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;
    public final View selectedMark;
    public ThemePreviewItemBinding binding;

    public ThemePreviewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.theme_pre_image);
        title = itemView.findViewById(R.id.theme_pre_title);
        selectedMark = itemView.findViewById(R.id.theme_pre_selected);
    }
}
