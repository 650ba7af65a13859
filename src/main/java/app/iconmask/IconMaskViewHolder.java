package app.iconmask;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A cell of the icon-mask grid; imageView stays null until the adapter assigns it in
 * onCreateViewHolder.
 */
public final class IconMaskViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public IconMaskViewHolder(View v) {
        super(v);
    }
}
