/*
 * Binds folder rows for an image selector, one FolderItem per row, showing its name, image count
 * and the first image as cover. The row at selectedIndex shows a check mark. Every row's click
 * goes to an ImageClickListener of type 1 holding the holder and the folder.
 */
package app.imageselector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.model.s10.launcher.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.dispatch.ImageClickListener;
import folder.FolderItem;
import app.handler.SelectionListener;

import java.io.File;
import java.util.ArrayList;

public final class FolderAdapter extends RecyclerView.Adapter {
    public ImageSelectorActivity activity;
    public ArrayList folders;
    public LayoutInflater inflater;
    /**
     * Position of the highlighted folder; bind compares it with each index so only that row shows
     * the check.
     */
    public int selectedIndex;
    public SelectionListener listener;

    @Override  
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        FolderItem folder = (FolderItem) folders.get(index);
        ArrayList images = folder.images;
        holder.name.setText(folder.name);
        // GONE rather than INVISIBLE so unselected rows take no space for the mark.
        holder.check.setVisibility(selectedIndex == index ? View.VISIBLE : View.GONE);
        ImageView imageView = holder.cover;
        TextView textView = holder.count;
        // An empty or null image list shows the no-pictures text and clears the cover, so a
        // recycled holder does not keep another folder's image; the row still gets a click
        // listener.
        if (images == null || images.isEmpty()) {
            textView.setText(this.activity.getResources().getString(R.string.none_picture));
            imageView.setImageBitmap(null);
            ImageClickListener imageClickListener = new ImageClickListener(this, 1, holder, folder);
            holder.itemView.setOnClickListener(imageClickListener);
            return;
        }
        // The count text is the size plus a singular or plural string, e.g. 1 gives "1 " plus
        // single_picture and 12 gives "12 " plus more_picture.
        if (images.size() == 1) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(images.size());
            sb2.append(" ");
            sb2.append(this.activity.getResources().getString(R.string.single_picture));
            textView.setText(sb2.toString());
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(images.size());
            sb3.append(" ");
            sb3.append(this.activity.getResources().getString(R.string.more_picture));
            textView.setText(sb3.toString());
        }
        // The cover comes from the first image, loaded by uri when present and otherwise from its
        // file path, with full disk caching.
        if (((Image) images.get(0)).uri != null) {
            Glide.with(this.activity).load(((Image) images.get(0)).uri).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            String str = ((Image) images.get(0)).path;
            Glide.with(this.activity).load(new File(str)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
        ImageClickListener imageClickListener = new ImageClickListener(this, 1, holder, folder);
        holder.itemView.setOnClickListener(imageClickListener);

    }

    @Override  
    public final int getItemCount() {
        // A null folder list is treated as empty so the RecyclerView shows no rows.
        return this.folders == null ? 0 : this.folders.size();
    }

    @Override  
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(this.inflater.inflate(R.layout.adapter_folder, parent, false));
    }
}
