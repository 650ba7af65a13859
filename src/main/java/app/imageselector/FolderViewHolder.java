package app.imageselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/** One album of the image selector's album list: its cover picture, name, picture count and the mark of the album shown. */
public class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public final TextView name;
    public final TextView count;
    public final ImageView check;

    public FolderViewHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.folder_cover);
        name = itemView.findViewById(R.id.folder_name);
        count = itemView.findViewById(R.id.folder_count);
        check = itemView.findViewById(R.id.folder_check);
    }
}
