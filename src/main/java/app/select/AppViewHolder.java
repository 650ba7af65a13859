package app.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the app chooser grid (AppSelectAdapter): the app's check mark, icon and label. */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView check;
    public ImageView icon;
    public TextView label;

    public AppViewHolder(View itemView) {
        super(itemView);
    }
}
