/*
 * Adapter for an image grid that keeps the chosen images in selectedImages and shows a check icon
 * on each chosen cell. Bind decides the icon from list membership; the remove methods hide it
 * directly on cells already on screen, and off-screen cells pick up the state when rebound. In
 * select mode a cell click goes to ClickHandler type 0, which enforces maxSelect before calling
 * addSelectedImage; otherwise it goes to an ImageClickListener.
 */
package app.imageselector;

import app.ads.MultiCallback;
import app.dispatch.ImageClickListener;
import app.handler.SelectionListener;
import app.iconmask.ActionClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.model.s10.launcher.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter {
    public ImageSelectorActivity activity;
    public boolean checkable;
    public LayoutInflater inflater;
    public ArrayList images;
    public MultiCallback updater;
    /**
     * ClickHandler type 0 treats 1 as single-select swap mode and 0 or less as no limit.
     */
    public int maxSelect;
    public RecyclerView recyclerView;
    public ArrayList selectedImages;
    /**
     * Only removeImage removes from this list.
     */
    public ArrayList selectedUris;
    public boolean selectMode;
    public SelectionListener listener;

    /**
     * Notifies the listener with the count after removal, then hides the check on the matching
     * visible cell; if the image is not in images, or no RecyclerView is attached, only the list
     * and listener change.
     */
    public static void removeSelectedImage(ImageAdapter adapter, Image image) {
        adapter.selectedImages.remove(image);
        if (adapter.listener != null) {
            adapter.listener.onImageSelect(image, false, adapter.selectedImages.size());
        }
        int index = adapter.images.indexOf(image);
        if (index >= 0 && adapter.recyclerView != null) {
            // Only attached children are scanned; a matching cell that is off screen gets the
            // right state from onBindViewHolder later.
            for (int i = 0; i < adapter.recyclerView.getChildCount(); i++) {
                if (adapter.recyclerView.getChildAdapterPosition(adapter.recyclerView.getChildAt(i)) == index) {
                    RecyclerView.ViewHolder recViewHolder = adapter.recyclerView.getChildViewHolder(adapter.recyclerView.getChildAt(i));
                    if (recViewHolder instanceof ImageViewHolder) {
                        ImageAdapter.setCheckVisible((ImageViewHolder) recViewHolder, false);
                    }
                }
            }
        }
    }

    /**
     * Adds without checking maxSelect or duplicates; the caller enforces the limit, and the
     * listener gets the new size, e.g. 3 after a third add.
     */
    public final void addSelectedImage(Image image) {
        this.selectedImages.add(image);
        if (this.listener != null) {
            this.listener.onImageSelect(image, true, this.selectedImages.size());
        }
    }

    /**
     * Unlike removeSelectedImage this also drops the uri and does not notify the listener.
     */
    public final void removeImage(Image image) {
        this.selectedImages.remove(image);
        this.selectedUris.remove(image.uri);
        int indexOf = this.images.indexOf(image);
        // List remove drops one occurrence, so the check is hidden only if no copy of the image
        // remains selected.
        if (indexOf >= 0 && this.selectedImages.contains(image) == false) {
            if (this.recyclerView == null) {
                return;
            }
            for (int i = 0; i < this.recyclerView.getChildCount(); i++) {
                if (this.recyclerView.getChildAdapterPosition(this.recyclerView.getChildAt(i)) == indexOf) {
                    RecyclerView.ViewHolder holder = this.recyclerView.getChildViewHolder(this.recyclerView.getChildAt(i));
                    if (holder instanceof ImageViewHolder) {
                        ImageAdapter.setCheckVisible((ImageViewHolder) holder, false);
                    }
                }
            }
        }

    }

    public static void setCheckVisible(ImageViewHolder holder, boolean flag) {
        if (flag) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
    }

    @Override  
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ArrayList images = this.images;
        // Guards against binding while the list is null or empty.
        if (images != null && images.size() > 0) {
            Image image = (Image) this.images.get(index);
            RequestBuilder requestBuilder;
            if (image.uri != null) {
                // Loads by uri when present, otherwise by path; disk caching is off and the
                // request is later capped at 250 by 250 to keep thumbnails small.
                requestBuilder = Glide.with(this.activity).load(image.uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).dontAnimate().dontTransform();
            } else {
                requestBuilder = Glide.with(this.activity).load(image.path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).dontAnimate().dontTransform();
            }
            ((RequestBuilder) requestBuilder.override(250, 250)).into(holder.image);
            // Set on every bind because holders are recycled and may still show a previous image's
            // state.
            ImageAdapter.setCheckVisible(holder, this.selectedImages.contains(image));
            if (this.selectMode) {
                ClickHandler newClickHandler = new ClickHandler(this, 0, image, holder);
                holder.itemView.setOnClickListener(newClickHandler);
            } else {
                ImageClickListener imageClickListener = new ImageClickListener(this, 2, image, holder);
                holder.itemView.setOnClickListener(imageClickListener);
            }

            // The check area gets its own listener in both modes, separate from the cell's click.
            ActionClickListener actionListener = new ActionClickListener(2, this, image);
            holder.checkArea.setOnClickListener(actionListener);
        }

    }

    @Override  
    public final int getItemCount() {
        return this.images == null ? 0 : this.images.size();
    }

    @Override  
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(this.inflater.inflate(R.layout.adapter_images_item, parent, false));
    }
}
