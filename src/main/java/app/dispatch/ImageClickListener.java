package app.dispatch;

import android.view.View;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import app.imageselector.FolderAdapter;
import app.imageselector.FolderViewHolder;
import app.imageselector.ImageAdapter;
import folder.FolderItem;

/**
 * A tap in the image selector. Kind 1 (owner a FolderAdapter, data its FolderViewHolder, extra the
 * FolderItem): the album becomes the one shown, its row is marked and the album list closes.
 * Kind 2 (owner an ImageAdapter not in select mode, data the Image, extra its holder): the picture
 * is shown full size.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object data;
    public final Object extra;

    public ImageClickListener(Object owner, int kind, Object data, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            FolderAdapter adapter = (FolderAdapter) owner;
            FolderItem folder = (FolderItem) extra;
            ImageSelectorActivity activity = adapter.activity;
            adapter.selectedIndex = ((FolderViewHolder) data).getBindingAdapterPosition();
            adapter.notifyDataSetChanged();
            activity.images = folder.images;
            if (activity.mImageAdapter instanceof ImageAdapter) {
                ((ImageAdapter) activity.mImageAdapter).images = folder.images;
            }
            activity.selectFolder(folder);
            activity.folderPanel.setVisibility(View.GONE);
            activity.overlayView.setAlpha(0f);
            activity.overlayShown = false;
        } else {
            ImageAdapter adapter = (ImageAdapter) owner;
            Image image = (Image) data;
            ImageSelectorActivity activity = adapter.activity;
            activity.selectedImage = image;
            Glide.with(activity).load(image.uri != null ? image.uri : image.path).into(activity.previewImage);
            activity.previewLayout.setVisibility(View.VISIBLE);
        }
    }
}
