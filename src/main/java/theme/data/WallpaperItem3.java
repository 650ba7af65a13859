package theme.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One online wallpaper of the store's feeds, detail pager and search: its name (also read as title and
 * wallpaperName), the full image and thumbnail URLs, the local file once downloaded, its tags and its
 * like state. Passed between screens as a Serializable extra ("wallpaper_data").
 */
public class WallpaperItem3 implements Serializable {

    public String id;

    /** The wallpaper's name; the cached file is name + ".jpg" and the like flag is keyed by it. */
    public String name;

    /** Full-size image URL. */
    public String imageUrl;

    /** Thumbnail URL shown in grids and the preview pager. */
    public String thumbUrl;

    /** Path of the downloaded file, null until downloaded. */
    public String localPath;

    /** Preview image handed to the toolbox carousel, with the package it belongs to. */
    public String previewPath;
    public String pkgName;

    public boolean liked;
    public int likeCount;
    public int downloads;
    public boolean isRecommended;
    public boolean showBadge;
    public final ArrayList<String> tags = new ArrayList<>();

    public String getTitle() {
        return name;
    }

    public String getWallpaperName() {
        return name;
    }

    public String getUrl() {
        return imageUrl;
    }

    public String getPath() {
        return localPath;
    }

    /** The downloaded file that the wallpaper is set from (the same as getPath). */
    public String getDrawable() {
        return localPath;
    }

    public String getWallpaperThumbUri() {
        return thumbUrl == null ? "" : thumbUrl;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFavorite() {
        return liked;
    }

    public void setFavorite(boolean favorite) {
        this.liked = favorite;
    }

    /** The full-size picture's address, which the detail screen's preview list downloads (the same as getUrl). */
    public String getWallpaperUrl() {
        return imageUrl;
    }
}
