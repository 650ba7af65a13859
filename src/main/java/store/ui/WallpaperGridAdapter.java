/*
 * Supplies wallpaper thumbnails to an AdapterView. For each row it tries, in order, a memory cache
 * keyed by image URL, a decoded local file, and then a Glide load of the URL, with a placeholder
 * as the last fallback. Each row also gets a prime icon, an item click listener, and a like button
 * whose state comes from AppInitializer.isLiked. items, inflater, bitmapCache and context are not
 * set by any constructor and must be assigned before use.
 */
package store.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.iconpack.AppInitializer;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;
import com.model.s.launcher.widget.WidgetClickListener;

import listener.PositionClickListener;
import placeholder.PlaceholderDrawable;
import theme.data.WallpaperItem3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class WallpaperGridAdapter
        extends BaseAdapter {
    public ArrayList items;
    public LayoutInflater inflater;
    public LruCache bitmapCache;
    public Context context;
    public boolean showPrimeIcon;

    /**
     * Returns true only when a bitmap was shown; on false, getView falls back to a URL load. The
     * cache key is the URL of items[position], not of wallpaper, so both must be the same entry.
     */
    public final boolean loadLocalBitmap(ImageView imageView, WallpaperItem3 wallpaper, int position) {
        try {
            String localPath = wallpaper.localPath;
            String remoteUrl = ((WallpaperItem3) items.get(position)).imageUrl;
            Bitmap bitmap = null;
            LruCache cache = bitmapCache;
            if (remoteUrl != null) {
                bitmap = (Bitmap) cache.get(remoteUrl);
            }

            // A file that fails to decode is deleted, so later binds skip it. A good decode is
            // cached only when a URL exists to key it.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(localPath);
                if (bitmap == null) {
                    try {
                        new File(localPath).delete();
                    } catch (Exception e) {
                    }
                } else if (remoteUrl != null) {
                    cache.put(remoteUrl, bitmap);
                }
            }

            if (bitmap == null) {
                imageView.setImageDrawable(new PlaceholderDrawable(imageView));
                return false;
            } else {
                imageView.setImageBitmap(bitmap);
                return true;
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory is caught, so a huge file shows the placeholder instead of
            // crashing. System.gc only requests a collection.
            System.gc();
            imageView.setImageDrawable(new PlaceholderDrawable(imageView));
            return false;
        }
    }

    @Override
    public final int getCount() {
        List list = items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        // There is no bounds check, so i must be below getCount.
        return (WallpaperItem3) items.get(i);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View itemView, ViewGroup parent) {
        // A reused row keeps its old state, which is why every view below is set on each call.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.wallpaper_latest_view_item, parent, false);
        }

        final WallpaperItem3 wallpaper = (WallpaperItem3) items.get(position);
        final ImageView imageView = itemView.findViewById(R.id.wallpaperitem);
        // A recycled row may still wait on the URL load of its previous item, which would land later.
        Glide.with(context).clear(imageView);

        try {
            Bitmap bitmap = null;
            String remoteUrl = wallpaper.imageUrl;
            // A cache hit skips both the file and the network.
            if (remoteUrl != null) {
                bitmap = (Bitmap) bitmapCache.get(remoteUrl);
            }

            if (bitmap == null) {
                boolean loaded = false;

                try {
                    // The local file is tried only when it exists, and any exception there counts
                    // as not loaded.
                    if (AppInitializer.fileExists(wallpaper.localPath)) {
                        loaded = this.loadLocalBitmap(imageView, wallpaper, position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With no local image, a non-empty URL goes to Glide. With no URL at all, the
                // placeholder is set as the background, and the image drawable is not touched.
                if (!loaded) {
                    if (!TextUtils.isEmpty(wallpaper.imageUrl)) {
                        Glide.with(context).load(wallpaper.imageUrl)
                                .placeholder(new PlaceholderDrawable(imageView)).into(imageView);
                    } else {
                        imageView.setBackgroundDrawable(new PlaceholderDrawable(imageView));
                    }
                }
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } catch (OutOfMemoryError e) {
            // Either kind of failure ends at a placeholder background, and the rest of the row is
            // still bound below.
            System.gc();
            imageView.setBackgroundDrawable(new PlaceholderDrawable(imageView));
        } catch (Exception e) {
            imageView.setBackgroundDrawable(new PlaceholderDrawable(imageView));
        }

        itemView.setTag(wallpaper);
        View primeIconView = itemView.findViewById(R.id.prime_icon);
        if (primeIconView != null) {
            // A hidden icon is INVISIBLE, so it still keeps its space.
            primeIconView.setVisibility(this.showPrimeIcon ? View.VISIBLE : View.INVISIBLE);
        }

        // PositionClickListener kind 5 receives this adapter and the row's wallpaper.
        itemView.setOnClickListener(new PositionClickListener(5, this, wallpaper));
        ImageView likeView = itemView.findViewById(R.id.like_icon);
        TextView likeCountText = itemView.findViewById(R.id.like_num);
        // The like state is read on every bind and written back to the item, so the item matches
        // the stored state whenever its row is shown.
        boolean liked = AppInitializer.isLiked(context, wallpaper.id);
        wallpaper.liked = liked;
        likeView.setImageResource(liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        likeView.setOnClickListener(new WidgetClickListener(this, wallpaper, likeView, likeCountText));
        // Concatenating with "" makes a String, so setText never reads the number as a resource
        // id.
        likeCountText.setText(wallpaper.likeCount + "");
        return itemView;
    }
}
