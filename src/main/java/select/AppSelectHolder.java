package select;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the app chooser: its check mark icon shows whether the app is chosen. */
public class AppSelectHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;

    public AppSelectHolder(View itemView, ImageView icon) {
        super(itemView);
        this.icon = icon;
    }
}
